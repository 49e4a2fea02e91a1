package pastjobs

import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment

/**
 * Field injection for the ride history list: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface PastJobsFragmentInjector {
    fun injectHistoryListFragment(fragment: HistoryListFragment)
}
