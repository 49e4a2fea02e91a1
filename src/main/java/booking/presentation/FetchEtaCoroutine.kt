package booking.presentation

import app.domain.eta.EstimatedArrival
import app.result.Result.Failure
import app.result.Result.Success
import kotlinx.coroutines.delay

internal suspend inline fun BookingViewModel.fetchEtaCoroutine(latitude: Double, longitude: Double) {
    delay(500)
    etaClearer.clear()
    when (val result = etaRepository.fetch(latitude, longitude)) {
        is Success -> {
            // toInt truncates toward zero.
            val eta = result.value.toInt()
            etaEvents.send(EstimatedArrival(eta))
            pendingEtaMinutes = eta
        }

        is Failure -> {
            etaClearer.clear()
            // Cleared on failure, so the completion handler posts null to etaMinutesLive.
            pendingEtaMinutes = null
        }
    }
}
