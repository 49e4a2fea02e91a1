/*
 * Drives a pre-booked ride screen: subclasses supply the fetching and UI hooks, while this base
 * loads the booking and its fare, then posts a header built from both. LiveData carries three
 * things to the screen: a cancel button model derived from the loading flag, an add-to-calendar
 * button model, and the header. Dialog events carry fetch and cancel errors and the cancel
 * confirmation, and confirming runs the cancellation service, whose outcome calls onCancelled or
 * shows an error. The calendar and cancel actions read whatever booking the latest successful
 * fetch stored, so fetchPreBooking should complete before they are used.
 */
package prebooking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.getAppString
import app.ui.getFormattedString
import app.booking.Booking2
import ui.model.PrimaryButtonModel
import app.booking.BookingState
import com.sixfiveninetaxis.passengerapp.R
import app.format.DateFormatter
import prebook.PrebookDependencies
import app.booking3.BookingDetailsModel
import app.di3.GenericDialogErrorEvent
import app.di3.PreBookingCancellationConfirmationEvent as PreBookingCancellationEvent
import app.event.Event
import fare.Fare
import app.fare.FareFormatter
import app.address2.buildHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ActionResult
import app.result.Result

abstract class PreBookingViewModel(
    application: Application,
    private val dataSource: DateFormatter,
    private val formatter: FareFormatter,
    internal val cancellationService: PrebookDependencies,
    internal val calendarAction: (BookingState) -> ActionResult,
    // Cancel request actions
    internal val onCancelled: suspend () -> Unit,
    // Dismiss request actions
    internal val onDismissed: suspend () -> Unit,
): ViewModelBase(application) {
    /**
     * Set only by a successful fetch; a failed fetch leaves the previous value in place.
     */
    internal var booking: Booking2? = null
    private var prebookingDetails: Fare? = null

    /**
     * Starts false in init, and cancelBooking sets it true while the cancel call runs.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    internal val addToCalendarState: MutableLiveData<BookingDetailsModel> =
        MutableLiveData<BookingDetailsModel>()

    /**
     * Rebuilds the cancel button on each loading change, so a true flag while cancelling gives a
     * button with isLoading true; clicking it asks for confirmation rather than cancelling at
     * once.
     */
    internal val loadingIndicator: LiveData<PrimaryButtonModel> =
        loading.map { isLoading ->
            PrimaryButtonModel(
                title = getAppString(R.string.cancel_booking_button_title),
                isLoading = isLoading,
                onClick = ::requestCancellation
            )
        }

    /**
     * Holds the add-to-calendar button model, posted once in init.
     */
    internal val cancelDialogState: MutableLiveData<PrimaryButtonModel> =
        MutableLiveData<PrimaryButtonModel>()

    /** The cancel confirmation goes out as a dialog event, which the screen shows. */
    private val cancelEvent get() = dialogEvent

    init {
        // Setup defaults
        loading.postValue(false)

        cancelDialogState.postValue(PrimaryButtonModel(
            title = getAppString(R.string.add_calendar_button_title),
            onClick = ::requestAddToCalendar
        ))
    }

    /**
     * Abstract functionality
     */
    internal abstract fun showCalendarError()
    protected abstract fun clearCalendarDialog()
    protected abstract fun onCalendarAdded()
    internal abstract fun resetCancelState()
    internal abstract fun trackCancelDialog()
    internal abstract fun showCancelDialog()
    protected abstract fun reload()

    protected abstract suspend fun fetchBooking(): Result<Booking2>
    protected abstract suspend fun fetchPrebookingDetails(): Result<Fare?>

    /**
     * Implements [refresh] view model base to hook in refresh action
     */
    override fun refresh() = reload()

    /**
     * Text falls back to empty strings when the booking or an address is missing, so this still
     * runs before a fetch; only Success and Failure from calendarAction trigger a follow-up.
     */
    private fun requestAddToCalendar() {
        clearCalendarDialog()
        val title = getFormattedString(
            R.string.add_calendar_title,
            booking?.destinationAddress?.description ?: "",
        )
        val description = getFormattedString(
            R.string.add_calendar_description,
            booking?.pickupAddress?.description ?: "",
            booking?.destinationAddress?.description ?: ""
        )

        when(calendarAction(BookingState(
            title, description, booking?.pickupTime, booking?.pickupAddress))
        ) {
            is ActionResult.Success -> onCalendarAdded() // Trigger callback action
            is ActionResult.Failure -> showCalendarError() // Show error
            else -> Unit
        }
    }

    /**
     * Initiates fetch of prebooking details
     */
    protected fun fetchPreBooking() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            val result = fetchBooking()
            // Loaded is set only here; a failed booking fetch shows an error whose dismissal
            // closes the screen through requestDismiss, while a failed fare fetch just leaves the
            // details null.
            if (result is Result.Success) {
                booking = result.value
                val details = fetchPrebookingDetails()
                prebookingDetails = if (details is Result.Success) details.value else null
                setLoadingState(LoadState.Loaded)
            } else if (result is Result.Failure) {
                dialogEvent.postValue(Event(
                    GenericDialogErrorEvent(
                        onDismiss = ::requestDismiss
                    )
                ))
            }
        }.invokeOnCompletion {
            // Post header update
            booking?.let {
                // Runs after the job ends either way, so a booking kept from an earlier fetch
                // still yields a header; the copy attaches the latest fare details to it.
                addToCalendarState.postValue(
                    buildHeader(
                        getApplication<Application>(),
                        it.copy(
                            prebookingDetails = prebookingDetails
                        ),
                        dataSource,
                        formatter,
                    )
                )
            }
        }
    }

    /**
     * Runs the subclass dismiss action off the main thread, and serves as the fetch error dialog's
     * dismiss handler.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { onDismissed() }
    }

    /**
     * Only posts the confirmation; the actual cancel runs when the dialog's positive action calls
     * cancelBooking.
     */
    private fun requestCancellation() {
        showCancelDialog()
        cancelEvent.postValue(Event(
            PreBookingCancellationEvent(
                positiveAction6 = ::cancelBooking,
                onShownCallback4 = ::trackCancelDialogView
            )
        ))
    }

    /**
     * With no booking id, an error dialog appears and the loading flag is left untouched.
     */
    private fun cancelBooking() {
        resetCancelState()

        // Get current booking
        booking
            ?.id?.let { id ->
                loading.postValue(true)

                // Trigger cancellation operation
                viewModelScope.launch(Dispatchers.IO) {
                    // Any result other than Success or Failure does nothing.
                    when(cancellationService.cancel(id)) {
                        is ActionResult.Success -> onCancelled() // Trigger callback action
                        is ActionResult.Failure -> dialogEvent.postValue(
                            Event(GenericDialogErrorEvent()) // Show error
                        )
                        else -> Unit
                    }
                }.invokeOnCompletion {
                    // Clears the spinner however the job ends, including failure or cancellation
                    // of the scope.
                    loading.postValue(false)
                }
            } ?: dialogEvent.postValue(
                Event(
                    GenericDialogErrorEvent()
                )
            )
    }

    private fun trackCancelDialogView() {
        trackCancelDialog()
    }
}
