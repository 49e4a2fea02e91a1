package tip

import preferences.PreferenceStore
import result.ActionResult

/**
 * Stores a currency amount as the default tip. The server keeps the default tip as a percentage
 * only, so the amount is kept in the app's preferences on this device.
 */
class UpdateCurrencyTipUseCaseImpl(private val preferenceStore: PreferenceStore) : UpdateTipUseCase {

    override suspend fun updateTip(amount: Double): ActionResult {
        preferenceStore.putString(KEY_DEFAULT_TIP_AMOUNT, amount.toString())
        return ActionResult.Success
    }

    companion object {
        const val KEY_DEFAULT_TIP_AMOUNT = "DEFAULT_TIP_AMOUNT"
    }
}
