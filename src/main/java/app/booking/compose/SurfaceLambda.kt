/*
 * A composable function object that shows a live banner for the delegate's fare details, with
 * horizontal padding and a close callback that does nothing.
 */
package app.booking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.BannerView
import app.theme.AppDimens
import offer.OfferViewModelDelegate

class SurfaceLambda(
    private val state: OfferViewModelDelegate,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Read on every invocation rather than captured when the object is built.
        val fareDetails = state.fareDetails
        BannerView.showLiveBanner(
            modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
            state = fareDetails,
            onClose = EmptyLambda
        )
    }
}
