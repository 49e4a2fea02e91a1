package app.booking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.cell.ModelLiveList
import app.theme.AppDimens
import offer.OfferViewModelDelegate

/**
 * Composes the body content of the offer screen.
 *
 * @param viewModel The view model for the offer screen.
 */
@Composable
public fun ScreenBodyContent(viewModel: OfferViewModelDelegate) {
    // Only horizontal padding is applied here, so vertical spacing of the options list is left to
    // the surrounding layout.
    val modifier = Modifier
        .padding(horizontal = AppDimens.dimen22)
    ModelLiveList(
        modifier = modifier,
        liveData = viewModel.extraOptions
    )
}
