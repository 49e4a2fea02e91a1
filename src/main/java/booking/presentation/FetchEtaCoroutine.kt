/*
 * After a half-second wait, fetches an ETA and on success publishes it and keeps it in
 * pendingEtaMinutes for the completion handler to post.
 */
package booking.presentation

import app.eta.model.EstimatedArrival
import app.result.Result.Failure
import app.result.Result.Success
import kotlinx.coroutines.delay

internal suspend inline fun BookingViewModel.fetchEtaCoroutine(latitude: Double, longitude: Double) {
    delay(500)
    // Cleared before the request so an old estimate is not left published while it runs.
    etaPublisher.clear()
    when (val result = etaRepository.fetch(latitude, longitude)) {
        is Success -> {
            val eta = result.value.toInt()
            etaPublisher.publish(EstimatedArrival(eta))
            pendingEtaMinutes = eta
        }

        is Failure -> {
            etaPublisher.clear()
            // Cleared on failure, so the completion handler posts null to etaMinutes.
            pendingEtaMinutes = null
        }
    }
}
