package emailupdate

import app.result.Result

/** The e-mail screen's view of the signed-in user's address: whether it has been verified. */
interface EmailUpdateUseCase {
    /** True when the current address is verified; a failure when the state can't be read. */
    suspend fun fetchValidationState(): Result<Boolean>
}
