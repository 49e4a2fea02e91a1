package app.presentation.tip.validation

import app.domain.usersettings.UserSettingsRepository
import app.presentation.tip.TipValidation
import validation.AmountValidator

/**
 * The user's default tip, given as a whole percentage of the fare: from zero up to the app's
 * maximum percentage.
 */
class UserTipValidation(
    private val tipValidator: AmountValidator,
    private val userSettingsRepository: UserSettingsRepository
) : TipValidation {

    override fun isValid(value: Double?): Boolean {
        if (value == null || value.isNaN() || value % 1.0 != 0.0) return false
        return tipValidator.isValidPercentage(value.toInt())
    }
}
