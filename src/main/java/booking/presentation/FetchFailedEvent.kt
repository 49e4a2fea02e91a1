/*
 * Singleton marker posted to snackbarEvent when a route job ends with a non-cancellation error.
 */
package booking.presentation

internal object FetchFailedEvent
