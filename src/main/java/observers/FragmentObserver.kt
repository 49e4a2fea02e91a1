package observers

import androidx.lifecycle.Observer
import booking.presentation.SharedViewModelFragment

/**
 * Tells the booking screen that what a ride screen shows changed, so the screen's shared view
 * model looks the booking in progress up again.
 */
internal class FragmentObserver(private val fragment: SharedViewModelFragment<*>) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        fragment.bookingViewModel.refresh()
    }
}
