package tip

import result.ActionResult

/**
 * Stores the user's default tip. The DI component has one for a percentage of the fare
 * (updatePercentageTipUseCase) and one for a currency amount (updateCurrencyTipUseCase).
 */
interface UpdateTipUseCase {
    suspend fun updateTip(amount: Double): ActionResult
}
