/*
 * Renders the favouriteBanners of the fragment view model's pickupViewModel through
 * renderAddressSuggestions inside AppTheme, rereading them from the fragment on each composition.
 */
package pickup.address.ui

import androidx.compose.runtime.Composable
import app.cell.renderAddressSuggestions
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.theme.AppTheme

class PickupSuggestionsContainer(private val fragment: PickupAddressFragment) {
    @Composable
    fun Content() {
        AppTheme {
            renderAddressSuggestions(fragment.viewModel.pickupViewModel.favouriteBanners)
        }
    }
}
