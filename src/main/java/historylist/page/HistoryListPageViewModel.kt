/*
 * Loads booking history page by page and turns each booking into a row model for a list screen.
 * fetchHistory asks HistoryService for a page off the main thread, keeps the raw bookings in
 * allBookings and the rows in pageItems, and posts a copy of the rows to historyLiveData. A tap on
 * a row goes through its position to the row id, then to the matching booking, and from there to
 * one of three callbacks chosen by the booking's state. Subclasses supply the empty state and the
 * analytics sent on a tap.
 */
package historylist.page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DateFormatter
import app.format.DoubleFormatter
import app.format.TextTransformer
import app.history.HistoryListItemViewModel
import app.text2.ServiceResult
import app.ui.LoadState
import app.ui.ViewModelBase
import app.booking.Booking2 as Booking
import booking.DomainBookingStatus
import bookingstate.isInProgress
import bookingstate.isTrackable
import bookingstate.isUnavailable
import history.HistoryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.EmptyModel

/**
 * Turns the loaded row count into a page index: with 20 rows loaded the next request is page 2.
 * This matches only if every full page returns exactly this many items.
 */
const val PAGE_SIZE = 10

abstract class HistoryListPageViewModel(
        application: Application,
        val historyService: HistoryService,
        val priceFormatter: DoubleFormatter,
        val addressFormatter: TextTransformer,
        val pickupTimeFormatter: DateFormatter,
        val dropoffTimeFormatter: DateFormatter,
        val onUnavailableItemSelected: (Booking) -> Unit,
        val onCompletedItemSelected: (Booking) -> Unit,
        val onBookingItemSelected: suspend (Booking) -> Unit
) : ViewModelBase(application) {

    /**
     * Copied from the service after each successful fetch.
     */
    var hasMorePages: Boolean = false
    /**
     * The fetch in flight, used both to refuse a next-page request and to cancel it on a restart.
     */
    var fetchJob: Job? = null

    /**
     * Rows in display order; a tap's position is an index into this list, so it must stay in step
     * with what was posted.
     */
    var pageItems = arrayListOf<HistoryListItemViewModel>()
    /**
     * The bookings behind the rows, searched by id when a row is tapped.
     */
    val allBookings = mutableListOf<Booking>()
    var historyLiveData: MutableLiveData<List<HistoryListItemViewModel>> =
            MutableLiveData()

    abstract val emptyState: MutableLiveData<EmptyModel>

    /** Fetches the next page, or with [fromStart] the first page again, which then replaces the rows loaded. */
    fun fetchHistory(fromStart: Boolean = false) {
        // No next page while a fetch runs (the rows it follows are not in yet); a fetch from the
        // start replaces whatever runs.
        if (!fromStart && fetchJob?.isActive == true) return
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // From the start the page is 0; otherwise it is rows loaded divided by PAGE_SIZE, so
            // 10 rows gives page 1.
            val startIndex = if (fromStart) 0 else pageItems.size / PAGE_SIZE

            // The service call runs on the IO dispatcher; the rest of the coroutine resumes on
            // viewModelScope's dispatcher.
            val fetchPage = withContext(Dispatchers.IO) { historyService.fetchPage(startIndex) }
            when (fetchPage) {
                is ServiceResult.Success -> {
                    // Cleared only once page 0 has succeeded, so the old rows stay shown until
                    // then and remain if the fetch fails.
                    if (startIndex == 0) { allBookings.clear(); pageItems.clear() }
                    // The empty state is chosen only when this page and every booking kept are
                    // both empty; any kept booking means Loaded.
                    if (fetchPage.items.isEmpty() && allBookings.isEmpty()) {
                        setLoadingState(3)
                    } else {
                        setLoadingState(LoadState.Loaded)
                    }

                    // Rewrites each booking's address descriptions in place through
                    // addressFormatter before it is stored or shown.
                    fetchPage.items.map { booking ->
                        booking.pickupAddress = booking.pickupAddress?.copy(description = addressFormatter.transform(booking.pickupAddress?.description))
                        booking.destinationAddress = booking.destinationAddress?.copy(description = addressFormatter.transform(booking.destinationAddress?.description))
                        booking
                    }.apply {
                        // Bookings are stored before their rows are added, so every posted row id
                        // can already be found on tap.
                        allBookings.addAll(this)
                    }.map {
                        HistoryListItemViewModel(
                                id = it.id,
                                time = it.date?.let {
                                    // Both time and date come from the same booking date, through
                                    // the drop-off and pickup formatters; each is empty text when
                                    // there is no date.
                                    dropoffTimeFormatter.format2(it)
                                } ?: "",
                                date = it.date?.let {
                                    pickupTimeFormatter.format2(it)
                                } ?: "",
                                pickup = if (!it.isUnavailable) it.pickupAddress?.description ?: "" else null,
                                destination = it.destinationAddress?.description,
                                isInProgress = it.isInProgress,
                                label = if (!it.isInProgress) it.pricing?.amount?.run { priceFormatter.format(toDouble()) }
                                        ?: "" else "",
                                status = it.status ?: DomainBookingStatus.UNKNOWN,
                                onItemSelected = { position ->
                                    trackOnItemSelected()

                                    val id = pageItems[position].id

                                    if (id != null) {
                                        // Takes the first booking with the row's id. In progress
                                        // goes to onBookingItemSelected; unavailable goes to
                                        // onUnavailableItemSelected; any other booking goes to
                                        // onCompletedItemSelected only with a date and when not
                                        // trackable. Otherwise the tap does nothing. All callbacks
                                        // are invoked on the IO dispatcher.
                                        allBookings.firstOrNull { it.id == id }?.apply {
                                            viewModelScope.launch(Dispatchers.IO) {
                                                if (isInProgress) {
                                                    viewModelScope.launch(Dispatchers.IO) {
                                                        onBookingItemSelected.invoke(this@apply)
                                                    }
                                                } else if (isUnavailable) {
                                                    onUnavailableItemSelected.invoke(this@apply)
                                                } else {
                                                    if (date != null && !isTrackable) {
                                                        onCompletedItemSelected.invoke(this@apply)
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                        )
                    }.apply {
                        // Rows are appended, so a later page extends the list instead of replacing
                        // it.
                        pageItems.addAll(this)
                    }.run {
                        // posts a copy so observers never see the list change later.
                        historyLiveData.postValue(pageItems.toList())
                    }

                    // Only a successful fetch changes this; a failure leaves the previous value.
                    hasMorePages = fetchPage.hasMore
                }
                is ServiceResult.Failure -> setLoadingState(LoadState.Error)
            }
        }
    }

    /**
     * Called at the start of every row tap.
     */
    abstract fun trackOnItemSelected()
}
