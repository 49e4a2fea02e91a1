/*
 * Builds the card option cell and posts it to cardLiveData, but only while cardFlag reads false.
 * postValue lets this run from a background coroutine, and observers get the value on the main
 * thread. Tapping the cell logs the card selection event, then calls cardSelectedCallback.
 */
package app.onboarding.payment

import analytics.events2.OnboardingPaymentMethodsCardSelectedEvent
import app.cell.CellModel
import icon.IconModel
import app.ui.dispatch
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R

internal class UpdateCardJob(
    private val viewModel: OnboardingPaymentMethodViewModel
) {

    suspend fun execute() {
        if (!viewModel.cardFlag.get()) {
            viewModel.cardLiveData.postValue(
                CellModel(
                    title = viewModel.getAppString(R.string.payment_method_card_label),
                    icon = IconModel(R.drawable.ic_generic_card),
                    trailing = IconModel(R.drawable.ic_chevron_right_small),
                    onClick = {
                        viewModel.dispatch(viewModel.analytics, OnboardingPaymentMethodsCardSelectedEvent)
                        viewModel.cardSelectedCallback.invoke()
                    }
                )
            )
        }
    }

}
