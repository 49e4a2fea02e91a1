package bookings

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment

/**
 * Field injection for the prebooking cancellation reason sheet: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface BookingsFragmentInjector {
    fun injectHistoryConfirmationCancellationReasonListBottomSheetFragment(fragment: HistoryConfirmationCancellationReasonListBottomSheetFragment)
}
