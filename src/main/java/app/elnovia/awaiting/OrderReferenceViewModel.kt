/*
 * Exposes text and dialog state for a booking screen built on BaseElnoViaViewModel. Headline and
 * description text are derived from the base class's bookingLive. Each cancellation becomes a
 * one-shot "ride cancelled" dialog. Most overridden hooks only pass a SearchDriver analytics event
 * to dispatch with the navigator. onRefreshing also marks the screen Loaded, and onBookingMissing
 * only waits.
 */
package app.elnovia.awaiting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.ride.SearchDriverCancelRideConfirmSelectedEvent
import app.analytics.ride.SearchDriverCancelRideDialogViewedEvent
import app.analytics.ride.SearchDriverCancelRideSelectedEvent
import app.analytics.ride.SearchDriverRideCancelledViewedEvent
import app.analytics.ride.SearchDriverViewedEvent
import app.elnovia.BaseElnoViaViewModel
import app.ui.Defaults
import app.ui.LoadState
import app.ui.dispatch
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import app.event.Event
import app.dialog.DialogState
import kotlinx.coroutines.delay
import source.BookingSource
import prebook.PrebookDependencies
import dispatch.DispatcherRunner

class OrderReferenceViewModel(
    application: Application,
    bookingSource: BookingSource,
    fallbackBookingSource: BookingSource,
    prebookDependencies: PrebookDependencies,
    onDismiss: suspend () -> Unit,
    onBookingStateMissing: suspend () -> Unit,
    onBookingLoadStarted: suspend () -> Unit,
    private val navigator: DispatcherRunner
) : BaseElnoViaViewModel(
    application,
    bookingSource,
    fallbackBookingSource,
    prebookDependencies,
    navigator,
    onDismiss,
    onBookingStateMissing,
    onBookingLoadStarted
) {

    /**
     * Only onCancelled writes this, posting a fresh Event for each cancellation; the mapping below
     * ignores the value's content.
     */
    val dialogState = MutableLiveData<Event<Defaults>>()

    /** The "ride cancelled" message after each cancellation; dismissing it leaves the screen. */
    val dialogStateLive: LiveData<DialogState> = dialogState.map {
        DialogState(getAppString(R.string.elnoVia_ride_cancelled), isSuccess = true, onDismiss = ::requestDismiss)
    }

    /**
     * Empty while no booking is loaded. Once a driver has accepted, meaning the booking has one,
     * the headline switches to the accepted wording.
     */
    val headlineText: LiveData<String> = bookingLive.map { booking ->

        if (booking == null) {
            ""
        } else {
            if (booking.driver != null) {
                getAppString(R.string.elnoVia_waiting_confirmation_headline_drivers_accepted)
            } else {
                getAppString(R.string.elnoVia_waitingForTaxi)
            }
        }
    }

    /**
     * Unlike headlineText, this ignores the driver: any loaded booking gives the same message, and
     * a null booking gives an empty string.
     */
    val descriptionText: LiveData<String> = bookingLive.map { booking ->

        if (booking == null) {
            ""
        } else {
            getAppString(R.string.elnoVia_updatedWillCallMessageOnly)
        }
    }


    /**
     * Suspends for 1500 ms (1.5 s) and does nothing else, so the suspending caller resumes only
     * after that delay.
     */
    override suspend fun onBookingMissing() {
        delay(1500L)
    }

    override fun onCancelStarted() {
        // Like the other cancel hooks, this only reports an analytics event and changes no state.
        dispatch(navigator, SearchDriverCancelRideConfirmSelectedEvent)
    }

    override fun onCancelDialogShown() {
        dispatch(navigator, SearchDriverCancelRideDialogViewedEvent)
    }

    override fun onCancelRequested() {
        dispatch(navigator, SearchDriverCancelRideSelectedEvent)
    }

    /**
     * postValue lets this run off the main thread; the dialog event is queued before the analytics
     * event is dispatched.
     */
    override fun onCancelled() {
        dialogState.postValue(Event(Defaults))
        dispatch(navigator, SearchDriverRideCancelledViewedEvent)
    }

    override fun onRefreshing() {
        dispatch(navigator, SearchDriverViewedEvent)
        // The screen shows its content, so "Cancel ride" follows the ride (statusLive)
        setLoadingState(LoadState.Loaded)
    }
}
