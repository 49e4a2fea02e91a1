/*
 * Waits half a second, then stores the repository's coverage answer in the shared reference,
 * treating any failure as no coverage; cancellation during the wait leaves it null.
 */
package booking.presentation

import app.result.Result.Failure
import app.result.Result.Success
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend inline fun BookingViewModel.fetchCoverageCoroutine(
    isCoverageAvailable: Ref.ObjectRef<Boolean?>,
    latitude: Double,
    longitude: Double,
) {
    delay(500)
    isCoverageAvailable.element = when (val result = coverageRepository.fetch(latitude, longitude)) {
        is Success -> result.value
        is Failure -> false
    }
}
