package history

import androidx.fragment.app.Fragment
import app.di3.InjectedActivity
import app.history.HistoryFlowViewModel
import bookings.BookingsFragmentInjector
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment
import pastjobs.PastJobDetailsFragmentInjector
import pastjobs.PastJobsFragmentInjector
import receipts.ReceiptActivityInjector

/**
 * Base of the history activity: its [HistoryFlowViewModel] comes from the factory the activity component
 * sets, and the component injects each history screen when it attaches (the list, a ride's details,
 * a prebooking's details and its cancellation reasons sheet).
 */
abstract class BaseHistoryActivity(viewModelClass: Class<HistoryFlowViewModel>) :
    InjectedActivity<HistoryFlowViewModel>(viewModelClass) {

    override fun inject(component: Any) =
        (component as ReceiptActivityInjector).injectHistoryActivity(this as HistoryActivity)

    /** Fragments of other types get nothing here. */
    override fun injectFragment(fragment: Fragment) {
        val component by lazy { fragmentComponent(fragment) }
        when (fragment) {
            is HistoryListFragment -> (component as PastJobsFragmentInjector).injectHistoryListFragment(fragment)
            is HistoryDetailsFragment -> (component as PastJobDetailsFragmentInjector).injectHistoryDetailsFragment(fragment)
            is HistoryPrebookingDetailsFragment -> (component as PastJobDetailsFragmentInjector).injectHistoryPrebookingDetailsFragment(fragment)
            is HistoryConfirmationCancellationReasonListBottomSheetFragment ->
                (component as BookingsFragmentInjector).injectHistoryConfirmationCancellationReasonListBottomSheetFragment(fragment)
        }
    }
}
