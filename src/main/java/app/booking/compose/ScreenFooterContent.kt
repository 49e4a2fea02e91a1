package app.booking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.offer3.OfferLiveCard
import app.theme.AppDimens
import offer.OfferViewModelDelegate

/**
 * Composes the footer content of the offer screen.
 *
 * @param viewModel The ViewModel providing the data required for the footer.
 */
@Composable
public fun ScreenFooterContent(viewModel: OfferViewModelDelegate) {
    // The payment methods card uses the same dimen22 horizontal inset as the body and vehicle
    // sections.
    OfferLiveCard(
        modifier = Modifier.padding(horizontal = AppDimens.dimen22),
        liveData = viewModel.paymentMethods
    )
}
