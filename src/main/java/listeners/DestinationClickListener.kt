package listeners

import android.view.View
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment

/**
 * The pickup sheet's destination button was tapped: the sheet goes on to the destination search.
 */
class DestinationClickListener(private val fragment: PickupAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.onDestinationSelected()
    }
}
