package domain.pairing

import errors.ErrorInfo

/**
 * Outcome of checking a pairing code against a pairing intent (ValidatePairingInfoUseCase). The
 * server's pairing service codes 16 and 17 get their own results.
 */
sealed class PairingValidationResult {
    /** The code paired the booking, and the paired booking was saved. */
    object Success : PairingValidationResult()

    /** The server refused with pairing service code 16. */
    object Service16 : PairingValidationResult()

    /** The server refused with pairing service code 17. */
    object Service17 : PairingValidationResult()

    /** The pairing can't go on (intent expired, pairing disabled, no booking returned). */
    data class Failed(val error: ErrorInfo) : PairingValidationResult()

    /** The code itself was rejected, locally or by the server. */
    data class Invalid(val error: ErrorInfo) : PairingValidationResult()
}
