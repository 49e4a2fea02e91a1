package app.presentation.tip.validation

import app.domain.usersettings.UserSettingsRepository
import app.presentation.tip.TipValidation
import validation.AmountValidator

/**
 * A tip given as an amount of money: from zero up to the app's maximum currency amount.
 */
class TipValueValidation(
    private val tipValidator: AmountValidator,
    private val userSettingsRepository: UserSettingsRepository
) : TipValidation {

    override fun isValid(value: Double?): Boolean = tipValidator.isValidAmount(value)
}
