package app.settings

import discount.TipsType
import result.ActionResult
import tip.DomainTip
import tip.UpdateTipUseCase
import tipoptions.TipOptionsRepository

/** The tip settings of the user: the preset tips offered, and storing the default tip. */
interface UserSettings {
    suspend fun getTipOptions(): List<DomainTip>

    suspend fun updateDefaultTip(tip: DomainTip): ActionResult
}

/**
 * Tip settings over the preset options and the update use cases: a percentage tip is stored
 * through [updatePercentageTipUseCase], a currency tip through [updateCurrencyTipUseCase].
 */
class TipUserSettings(
    private val tipOptionsRepository: TipOptionsRepository,
    private val updatePercentageTipUseCase: UpdateTipUseCase,
    private val updateCurrencyTipUseCase: UpdateTipUseCase,
) : UserSettings {

    override suspend fun getTipOptions(): List<DomainTip> = tipOptionsRepository.getTipOptions()

    override suspend fun updateDefaultTip(tip: DomainTip): ActionResult {
        val amount = tip.amount.amount ?: 0.0
        return when (tip.amount.type) {
            TipsType.CURRENCY -> updateCurrencyTipUseCase.updateTip(amount)
            else -> updatePercentageTipUseCase.updateTip(amount)
        }
    }
}
