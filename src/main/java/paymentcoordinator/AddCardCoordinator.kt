package paymentcoordinator

import android.app.Activity
import app.context.ContextProvider

/**
 * Ends the add-payment-method flow, which is one activity showing the add-card screen: a saved card
 * finishes it with RESULT_OK, leaving it without one with RESULT_CANCELED, so the screen that opened
 * it knows whether to reload the payment methods.
 */
class AddCardCoordinator(private val contextProvider: ContextProvider) {

    fun onCardAdded() = finish(Activity.RESULT_OK)

    fun onAddPaymentMethodDismiss() = finish(Activity.RESULT_CANCELED)

    private fun finish(resultCode: Int) {
        val activity = contextProvider.getActivity() ?: return
        activity.setResult(resultCode)
        activity.finish()
    }
}
