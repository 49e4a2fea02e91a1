package tip

import app.domain.usersettings.UserSettingsRepository
import app.result.Result
import discount.DiscountAmount
import discount.TipsType
import result.ActionResult

/**
 * The default tip kept in the user's settings on the server, a percentage of the fare; no default
 * tip reads as 0 %.
 */
class FetchUserSettingsTipUseCase(private val userSettingsRepository: UserSettingsRepository) : FetchTipUseCase {

    override suspend fun fetchTip(): Result<DomainTip> =
        when (val settings = userSettingsRepository.fetchSettings()) {
            is Result.Success -> Result.Success(
                DomainTip(DiscountAmount((settings.value.defaultTipPercentage ?: 0).toDouble(), TipsType.PERCENTAGE))
            )
            is Result.Failure -> settings
        }
}

/** Stores a percentage as the default tip in the user's settings, keeping the other settings. */
class UpdatePercentageTipUseCaseImpl(private val userSettingsRepository: UserSettingsRepository) : UpdateTipUseCase {

    override suspend fun updateTip(amount: Double): ActionResult =
        when (val settings = userSettingsRepository.fetchSettings()) {
            is Result.Success -> userSettingsRepository.updateSettings(
                settings.value.copy(defaultTipPercentage = Math.round(amount).toInt())
            )
            is Result.Failure -> ActionResult.Failure(settings.error)
        }
}
