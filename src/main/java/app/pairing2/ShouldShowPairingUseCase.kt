/*
 * Decides whether pairing may be shown, and as a Loader always wraps that answer in
 * Result.Success. The pairing flag must be on and the current booking must load. After that,
 * legacy business accounts get false, business solution accounts get true, and personal accounts
 * get true only while the personal pairing flag is off.
 */
package app.pairing2

import app.account.AccountType
import app.datasource.BookingLocalDataSource
import flags.FlagSource
import app.repository.Loader
import app.result.Result

class ShouldShowPairingUseCase(
    private val pairingFlag: FlagSource<Boolean>,
    private val profileRepository: BookingLocalDataSource,
    private val personalPairingFlag: FlagSource<Boolean>
) : Loader<Boolean> {

    override suspend fun load(): Result<Boolean> {
        val canShow = canShow()
        return Result.Success(canShow)
    }

    suspend fun canShow(): Boolean {
        if (!pairingFlag.get()) {
            return false
        }

        val accountResult = profileRepository.getCurrentBooking()
        if (accountResult !is Result.Success) {
            return false
        }

        return when (accountResult.value.accountType) {
            AccountType.LEGACY_BUSINESS -> false
            AccountType.PERSONAL -> !personalPairingFlag.get()
            AccountType.BUSINESS_SOLUTION -> true
        }
    }
}
