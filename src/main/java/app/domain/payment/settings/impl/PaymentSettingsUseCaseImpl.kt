/*
 * Reads and writes the default payment method id as one field of the user settings held by the
 * settings repository.
 */
package app.domain.payment.settings.impl

import app.domain.payment.settings.PaymentSettingsUseCase
import app.domain.usersettings.UserSettingsRepository
import app.result.Result
import result.ActionResult

/** The default payment method as the passenger's settings ([userSettingsRepository]) hold it. */
class PaymentSettingsUseCaseImpl(
    private val userSettingsRepository: UserSettingsRepository
) : PaymentSettingsUseCase {

    /**
     * A settings Failure is passed on as is. Success(null) means the settings loaded but no
     * default is set.
     */
    override suspend fun getDefaultPaymentMethodId(): Result<String?> =
        when (val settings = userSettingsRepository.fetchSettings()) {
            is Result.Success -> Result.Success(settings.value.defaultPaymentMethodId)
            is Result.Failure -> settings
        }

    /**
     * Fetches the settings first and copies them with only the id changed, so other settings
     * survive. If the fetch fails, nothing is written.
     */
    override suspend fun setDefaultPaymentMethodId(id: String?): ActionResult =
        when (val settings = userSettingsRepository.fetchSettings()) {
            is Result.Success -> userSettingsRepository.updateSettings(settings.value.copy(defaultPaymentMethodId = id))
            is Result.Failure -> ActionResult.Failure(settings.error)
        }
}
