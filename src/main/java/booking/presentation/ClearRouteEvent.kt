/*
 * Data-free singleton marker value that extends no event base class.
 */
package booking.presentation

internal object ClearRouteEvent
