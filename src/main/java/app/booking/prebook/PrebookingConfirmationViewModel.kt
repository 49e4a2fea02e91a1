/*
 * Backs the confirmation screen for a booking made for later. It supplies PreBookingViewModel with
 * the current booking from BookingRepository and with the fare from FareFetchUseCase. It answers
 * each UI hook by dispatching one fixed analytics or navigation event through navigator. The hooks
 * are overrides, so PreBookingViewModel decides when they run. The only state added here is the
 * title LiveData.
 */
package app.booking.prebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.events.AddCalendarFailedEvent
import analytics.events.AddCalendarSelectedEvent
import analytics.events.AddCalendarSucceededEvent
import analytics.events.CancelRideConfirmSelectedEvent
import analytics.events.CancelRideDialogViewedEvent
import app.analytics.events.NavigateToShareAction
import analytics.events.PrebookCancelSelectedEvent
import app.fare.FareFormatter
import app.format.DateFormatter
import app.ui.dispatch
import app.ui.getAppString
import app.booking.Booking2
import data.currentbooking.BookingRepository
import app.booking.BookingState
import com.sixfiveninetaxis.passengerapp.R
import dispatch.DispatcherRunner
import errors.ErrorInfo
import fare.Fare
import prebooking.PreBookingViewModel
import lookup.BookingLookupResult
import prebook.PrebookDependencies
import result.ActionResult
import app.result.Result
import ui.FareFetchUseCase

class PrebookingConfirmationViewModel(
    application: Application,
    formatter: DateFormatter,
    fareFormatter: FareFormatter,
    dependencies: PrebookDependencies,
    stateMapper: (BookingState) -> ActionResult,
    onCancelled: suspend () -> Unit,
    onRetry: suspend () -> Unit,
    private val bookingFetchUseCase: BookingRepository,
    private val ratingBookingFetchUseCase: FareFetchUseCase,
    private val navigator: DispatcherRunner,
) : PreBookingViewModel(
    application,
    formatter,
    fareFormatter,
    dependencies,
    stateMapper,
    onCancelled,
    onRetry,
) {
    val title: MutableLiveData<String> = MutableLiveData()

    /**
     * postValue lets the title be set from any thread, and observers receive it later on the main
     * thread rather than during construction.
     */
    init {
        title.postValue(getAppString(R.string.prebook_screen_title))
    }

    /**
     * Only a Found lookup becomes Success. Every other BookingLookupResult, including any subtype
     * added later, falls into else and yields the same not-found failure.
     */
    override suspend fun fetchBooking(): Result<Booking2> =
        when (val result = bookingFetchUseCase.getCurrentBooking()) {
            is BookingLookupResult.Found -> Result.Success(result.booking)
            else -> Result.Failure(ErrorInfo("Current booking not found."))
        }

    /**
     * The fare result is passed back unchanged, so a fetch failure reaches the base class as it
     * is.
     */
    override suspend fun fetchPrebookingDetails(): Result<Fare> {
        return ratingBookingFetchUseCase.fetch()
    }

    override fun showCalendarError() {
        dispatch(navigator, AddCalendarFailedEvent)
    }

    override fun clearCalendarDialog() {
        dispatch(navigator, AddCalendarSelectedEvent)
    }

    override fun onCalendarAdded() {
        dispatch(navigator, AddCalendarSucceededEvent)
    }

    override fun resetCancelState() {
        dispatch(navigator, CancelRideConfirmSelectedEvent)
    }

    override fun trackCancelDialog() {
        dispatch(navigator, CancelRideDialogViewedEvent)
    }

    override fun showCancelDialog() {
        dispatch(navigator, PrebookCancelSelectedEvent)
    }

    /**
     * This reload override only hands NavigateToShareAction to navigator, and nothing is fetched
     * here.
     */
    override fun reload() {
        dispatch(navigator, NavigateToShareAction)
    }

    /** Loads the booking made for later and its fare, which the confirmation shows. */
    fun loadPrebooking() = fetchPreBooking()
}
