/*
 * Suspending contract validating a code and pairing intent id into a PairingValidationResult.
 */
package app.pairing

import domain.pairing.PairingValidationResult

interface ValidatePairingInfoUseCase {

    suspend operator fun invoke(code: String, pairingIntentId: String): PairingValidationResult
}
