package pastjobs

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment

/**
 * Field injection for the past ride and prebooking details: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface PastJobDetailsFragmentInjector {
    fun injectHistoryDetailsFragment(fragment: HistoryDetailsFragment)
    fun injectHistoryPrebookingDetailsFragment(fragment: HistoryPrebookingDetailsFragment)
}
