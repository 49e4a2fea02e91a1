package app.booking.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.PrimaryButton
import app.theme.AppDimens
import offer.OfferViewModelDelegate

/**
 * Composes the divider content.
 *
 * @param viewModel The view model for the screen.
 */
@Composable
public fun DividerContent(viewModel: OfferViewModelDelegate) {
  // fillMaxWidth comes before padding, so the button spans the full width and the dimen22 inset
  // lies inside that width.
  PrimaryButton(
      modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.dimen22),
      liveData = viewModel.offerDetails
  )
}
