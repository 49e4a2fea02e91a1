/*
 * Renders the suggestion items held by the fragment view model's addressViewModel as address
 * suggestions inside AppTheme, looking them up through the fragment each time Content composes.
 */
package pickup.address.ui

import androidx.compose.runtime.Composable
import app.cell.renderAddressSuggestions
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.theme.AppTheme

class PickupFavouritesContainer(private val fragment: PickupAddressFragment) {
    @Composable
    fun Content() {
        AppTheme {
            renderAddressSuggestions(fragment.viewModel.addressViewModel.suggestionItems)
        }
    }
}
