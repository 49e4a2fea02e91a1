/*
 * Chooses the screen title and pay-button text by whether cardVerifier reports a business account,
 * then posts both to the view model's LiveData.
 */
package pairing.finalization

import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R

class SetupScreenCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl,
) {
    suspend fun run() {
        val isBusinessAccount = viewModel.cardVerifier.isBusinessAccount()
        if (isBusinessAccount) {
            // Business accounts get the business variants of both texts. The value posted to
            // getSubtitle comes from a pay-button string resource, not a subtitle one.
            viewModel.titleText.postValue(
                viewModel.getAppString(R.string.pair_pay_offer_screen_title_business)
            )
            viewModel.getSubtitle().postValue(
                viewModel.getAppString(R.string.pair_pay_offer_pay_button_business)
            )
        } else if (!isBusinessAccount) {
            // Any account that is not a business account gets the standard title and pay-button
            // strings.
            viewModel.titleText.postValue(
                viewModel.getAppString(R.string.pair_pay_offer_screen_title)
            )
            viewModel.getSubtitle().postValue(
                viewModel.getAppString(R.string.pair_pay_offer_pay_button)
            )
        }
    }
}
