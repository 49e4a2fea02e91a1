/*
 * Suspending wrapper that simply delegates to the view model's onLocationChanged.
 */
package booking.presentation

internal suspend inline fun BookingViewModel.onLocationDisabledCoroutine() = onLocationChanged()
