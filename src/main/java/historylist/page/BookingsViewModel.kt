/*
 * Configures the shared paged history list for the general bookings history. It supplies its own
 * empty-state text and sends one analytics event when the list is refreshed and another when a row
 * is tapped. Each event is dispatched on the IO dispatcher through bookingRepository. Fetching,
 * row building and the routing of a tapped booking to a callback come from
 * HistoryListPageViewModel.
 */
package historylist.page

import android.app.Application
import dispatch.DispatcherRunner
import analytics.events.BookingHistoryBookingSelectedEvent
import analytics.events.BookingHistoryViewedEvent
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

class BookingsViewModel(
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
     * Filled with the history-empty text when the view model is built; observers receive this
     * value as soon as they subscribe.
     */
    override val emptyState: MutableLiveData<EmptyModel> = MutableLiveData<EmptyModel>().apply {
        value = EmptyModel(
            R.drawable.ic_booking_empty,
            getAppString(R.string.history_screen_text_historyEmpty)
        )
    }

    /**
     * The base class calls this first in every row tap, before the booking is looked up, so the
     * event is sent even when no booking matches the row id.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingRepository.dispatch(
                BookingHistoryBookingSelectedEvent
            )
        }
    }

    /**
     * Only sends the viewed event; loading rows is left to fetchHistory.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingRepository.dispatch(BookingHistoryViewedEvent)
        }
    }

}
