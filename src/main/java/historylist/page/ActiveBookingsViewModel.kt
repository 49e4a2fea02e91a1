/*
 * Configures the shared paged history list for bookings that are in progress. It supplies the
 * empty-state picture and text, sends a viewed analytics event on refresh and counts the loaded
 * rows flagged in progress. Tapping a row sends no event here. Fetching, row building and tap
 * routing all come from HistoryListPageViewModel.
 */
package historylist.page

import android.app.Application
import dispatch.DispatcherRunner
import analytics.events.BookingHistoryActiveViewedEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DateFormatter
import app.format.DoubleFormatter
import app.format.TextTransformer
import app.ui.getAppString
import app.booking.Booking2 as Booking
import com.sixfiveninetaxis.passengerapp.R
import history.HistoryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.EmptyModel

class ActiveBookingsViewModel(
    application: Application,
    historyService: HistoryService,
    pickupTimeFormatter: DateFormatter,
    dropoffTimeFormatter: DateFormatter,
    priceFormatter: DoubleFormatter,
    addressFormatter: TextTransformer,
    onUnavailableItemSelected: (Booking) -> Unit,
    onCompletedItemSelected: (Booking) -> Unit,
    onBookingItemSelected: suspend (Booking) -> Unit,
    val bookingRepository: DispatcherRunner
) : HistoryListPageViewModel(
    application,
    historyService,
    priceFormatter,
    addressFormatter,
    pickupTimeFormatter,
    dropoffTimeFormatter,
    onUnavailableItemSelected,
    onCompletedItemSelected,
    onBookingItemSelected
) {



    /**
     * Counts only rows already fetched into historyLiveData, not a server total, so with two pages
     * loaded it covers at most twenty rows; returns 0 before any list has been posted.
     */
    fun getActiveBookingCount(): Int {
        return historyLiveData.value?.count {
            it.isInProgress==true
        }?:0
    }

    /**
     * Set once at construction, so the empty-state text is read from resources a single time.
     */
    override val emptyState = MutableLiveData<EmptyModel>().apply {

        value = EmptyModel(
            R.drawable.ic_booking_empty,
            getAppString(R.string.history_screen_text_activeEmpty)
        )
    }


    /**
     * Left empty, so taps in this list still route the booking but send no analytics event.
     */
    override fun trackOnItemSelected() {
    }

    override fun refresh() {
        // Runs the dispatch on the IO dispatcher inside viewModelScope, so it is cancelled when
        // the view model is cleared; this refresh sends the event but does not call fetchHistory.
        viewModelScope.launch(Dispatchers.IO) {
            bookingRepository.dispatch(BookingHistoryActiveViewedEvent)
        }
    }

}
