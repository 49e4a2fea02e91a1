/*
 * Suspending wrapper that simply delegates to the view model's onMissingPermission.
 */
package booking.presentation

internal suspend inline fun BookingViewModel.onMissingPermissionCoroutine() = onMissingPermission()
