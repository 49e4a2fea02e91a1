/*
 * Shows the fleet's rating section under a divider, using the latest state emitted by the offer
 * view model.
 */
package app.booking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.cell.RatingDefaultSection
import app.theme.AppDimens
import app.theme.LocalColors
import offer.OfferViewModelDelegate

/**
 * Composes the vehicle information content.
 *
 * @param viewModel The view model containing the vehicle information.
 */
@Composable
public fun VehicleInfoContent(viewModel: OfferViewModelDelegate) {
  val item = viewModel.fleetStates.observeAsState()
  // Nothing is drawn while fleetStates has no value. Once a non-null model arrives, the divider
  // and the rating section appear together with the same horizontal padding.
  item.value?.let { model ->
    Divider(
        modifier = Modifier
            .padding(horizontal = AppDimens.dimen22),
        color = LocalColors.current.onBackground
    )

    RatingDefaultSection(
        modifier = Modifier
            .padding(horizontal = AppDimens.dimen22),
        model = model
    )
  }
}
