/*
 * Builds the Google Pay option cell and posts it to googlePayLiveData, but only when googlePayFlag
 * is set. The title comes from the payment library's string resources. Tapping the cell logs the
 * native payment event first. It then starts GooglePaySelectedJob on the IO dispatcher in
 * viewModelScope, so the selection and step completion run off the main thread.
 */
package app.onboarding.payment

import androidx.lifecycle.viewModelScope
import analytics.events2.OnboardingPaymentMethodsNativeSelectedEvent
import app.cell.CellModel
import icon.IconModel
import app.ui.dispatch
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import com.stripe.android.R as StripeR
import kotlinx.coroutines.launch

internal class UpdateGooglePayJob(
    private val viewModel: OnboardingPaymentMethodViewModel
) {

    suspend fun execute() {
        if (viewModel.googlePayFlag.get()) {
            viewModel.googlePayLiveData.postValue(
                CellModel(
                    title = viewModel.getAppString(StripeR.string.stripe_google_pay),
                    icon = IconModel(R.drawable.ic_google_pay),
                    trailing = IconModel(R.drawable.ic_chevron_right_small),
                    onClick = {
                        viewModel.dispatch(viewModel.analytics, OnboardingPaymentMethodsNativeSelectedEvent)
                        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            // A new job is made on each tap, so repeated taps each run the
                            // selection again.
                            GooglePaySelectedJob(viewModel).execute()
                        }
                    }
                )
            )
        }
    }

}
