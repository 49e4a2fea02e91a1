/*
 * Renders the header state from the fragment's view model through ObserveDetail inside AppTheme,
 * reading it through the fragment on each composition.
 */
package pickup.address.ui

import androidx.compose.runtime.Composable
import app.cell.ObserveDetail
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.theme.AppTheme

class PickupBodyContent(private val fragment: PickupAddressFragment) {
    @Composable
    fun Content() {
        AppTheme {
            ObserveDetail(model = fragment.viewModel.headerState)
        }
    }
}
