package app.result

import app.data.pairing.PairingIntent

/** Outcome of starting a pairing with a taxi (PairingRepository.confirmPairing). */
sealed class PairingResult {
    /** The pairing intent the server opened; its code is checked next. */
    data class Success(val data: PairingIntent) : PairingResult()

    /** The pairing service answered with one of its own errors. */
    object ServiceError : PairingResult()

    /** Any other failure (network, server). */
    object GenericError : PairingResult()
}
