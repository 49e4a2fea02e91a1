package pickup.address.ui

import androidx.compose.runtime.Composable
import cell.ObserveDetail
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.theme.AppTheme

class PickupBodyContent(private val fragment: PickupAddressFragment) {
    @Composable
    fun Content() {
        AppTheme {
            // headerState is read through the fragment on each composition, inside AppTheme.
            ObserveDetail(data = fragment.viewModel.headerState)
        }
    }
}
