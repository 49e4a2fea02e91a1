/*
 * Configures the shared paged history list for prebooked, upcoming bookings. It supplies a
 * calendar empty state and sends one analytics event on refresh and another when a row is tapped,
 * each on the IO dispatcher. Fetching, row building and the callback a tapped booking reaches are
 * inherited from HistoryListPageViewModel.
 */
package historylist.page

import android.app.Application
import dispatch.DispatcherRunner
import analytics.events.BookingHistoryPrebookingSelectedEvent
import analytics.events.BookingHistoryPrebookingsViewedEvent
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

class UpcomingBookingsViewModel(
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
    onUnavailableItemSelected, onCompletedItemSelected, onBookingItemSelected
) {

    /**
     * Built once at construction with the calendar picture and the upcoming-empty text.
     */
    override val emptyState: MutableLiveData<EmptyModel> = MutableLiveData<EmptyModel>().apply {
        value = EmptyModel(R.drawable.ic_calendar, getAppString(R.string.history_screen_text_upcomingEmpty))
    }

    /**
     * Runs at the start of each row tap, before the booking lookup, so it fires even when the tap
     * routes nowhere.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingRepository.dispatch(BookingHistoryPrebookingSelectedEvent)
        }
    }


    /**
     * Only sends the viewed event; the rows are loaded through fetchHistory.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingRepository.dispatch(BookingHistoryPrebookingsViewedEvent)

        }
    }

}
