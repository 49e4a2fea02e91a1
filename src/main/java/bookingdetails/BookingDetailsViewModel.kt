package bookingdetails

import analytics.events.BookingHistoryPrebookingDetailsViewedEvent
import analytics.events.CancelRideConfirmSelectedEvent
import analytics.events.PrebookCancelSelectedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.Booking2
import app.di3.GenericDialogErrorEvent
import app.display.FareDisplay
import app.event.Event
import app.fare.FareFormatter
import app.format.DateFormatter
import app.result.Result
import app.ui.ViewModelBase
import app.ui.dispatch
import app.usecase.fare.FetchFareByBookingUseCase
import dispatch.DispatcherRunner
import fetchbooking.FetchBookingByIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prebook.PrebookDependencies
import result.ActionResult

/**
 * Details of a prebooking opened from the ride history: its pickup time and fare, and cancelling
 * it. "Cancel" first asks for the reason ([onCancelSelected]); [cancelBooking] then cancels it and,
 * once cancelled, [onCancelled] leaves the screen.
 */
class BookingDetailsViewModel(
    application: Application,
    private val dateFormatter: DateFormatter,
    private val fareFormatter: FareFormatter,
    private val cancelBookingUseCase: PrebookDependencies,
    private val onCancelled: suspend () -> Unit,
    private val onCancelSelected: suspend () -> Unit,
    private val onBack: suspend () -> Unit,
    private val fetchBookingByIdUseCase: FetchBookingByIdUseCase,
    private val fetchFareByBookingUseCase: FetchFareByBookingUseCase,
    private val analytics: DispatcherRunner
) : ViewModelBase(application) {

    val booking = MutableLiveData<Booking2>()

    /** Pickup time of the prebooking, formatted; empty when it has none. */
    val pickupTime = MutableLiveData<String>()

    val fare = MutableLiveData<FareDisplay>()

    /** Loads the prebooking with [bookingId], then its fare. A failure shows the error dialog. */
    fun load(bookingId: String) {
        dispatch(analytics, BookingHistoryPrebookingDetailsViewedEvent)
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchBookingByIdUseCase.execute(bookingId)) {
                is Result.Success -> {
                    val value = result.value
                    booking.postValue(value)
                    pickupTime.postValue((value.pickupTime ?: value.date)?.let { dateFormatter.format2(it) } ?: "")
                    val fareResult = fetchFareByBookingUseCase.fetchFare(value)
                    if (fareResult is Result.Success) fare.postValue(fareFormatter.format(fareResult.value))
                }
                is Result.Failure -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }.invokeOnCompletion { isLoading.postValue(false) }
    }

    /** "Cancel" was tapped: the reason for cancelling is asked first. */
    fun requestCancellation() {
        dispatch(analytics, PrebookCancelSelectedEvent)
        viewModelScope.launch(Dispatchers.IO) { onCancelSelected() }
    }

    /** Cancels the prebooking shown; on success the screen is left, on failure an error shows. */
    fun cancelBooking() {
        val id = booking.value?.id
        if (id == null) {
            dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            return
        }
        dispatch(analytics, CancelRideConfirmSelectedEvent)
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            when (cancelBookingUseCase.cancel(id)) {
                is ActionResult.Success -> onCancelled()
                is ActionResult.Failure -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }.invokeOnCompletion { isLoading.postValue(false) }
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { onBack() }
    }
}
