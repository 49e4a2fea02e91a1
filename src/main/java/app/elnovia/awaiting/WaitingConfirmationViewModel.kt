/*
 * Backs a long-wait view of a booking. It loads the booking's fare once, merges it into a copy of
 * the booking and publishes the header built from that copy through stateLiveData. Title, subtitle
 * and description are filled only by showLongWaitMessages. The base class's cancel, close and
 * refresh hooks pass LongWaiting analytics events to dispatch with the navigator.
 */
package app.elnovia.awaiting

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DateFormatter
import app.address2.buildHeader
import app.analytics.ride.LongWaitingCancelRideConfirmSelectedEvent
import app.analytics.ride.LongWaitingCancelRideDialogViewedEvent
import app.analytics.ride.LongWaitingCancelRideSelectedEvent
import app.analytics.ride.LongWaitingCloseSearchDriverSelectedEvent
import app.analytics.ride.LongWaitingSearchDriverViewedEvent
import app.analytics.ride.LongWaitingRideCancelledViewedEvent
import app.elnovia.BaseElnoViaViewModel
import app.ui.LoadState
import app.ui.dispatch
import app.ui.getAppString
import app.booking3.BookingDetailsModel
import bookingrules.canBeCancelled
import com.sixfiveninetaxis.passengerapp.R
import app.result.Result
import fare.Fare
import app.fare.FareFormatter
import app.bookingstate.isFinished
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dispatch.DispatcherRunner
import prebook.PrebookDependencies
import source.BookingSource
import app.usecase.fare.FetchFareByBookingUseCase

class WaitingConfirmationViewModel(
    application: Application,
    bookingSource: BookingSource,
    fallbackBookingSource: BookingSource,
    prebookDependencies: PrebookDependencies,
    onDismiss: suspend () -> Unit,
    onBookingStateMissing: suspend () -> Unit,
    onBookingLoadStarted: suspend () -> Unit,
    private val fareRepository: FetchFareByBookingUseCase,
    private val accountRepository: DateFormatter,
    private val bookingRepository: FareFormatter,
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
     * Cached result of the fare fetch. A failed fetch leaves it null, so the next onBookingLoaded
     * tries again.
     */
    private var fare: Fare? = null

    @JvmField
    val stateLiveData = MutableLiveData<BookingDetailsModel>()

    @JvmField
    val isWaiting = MediatorLiveData<Boolean>().apply {
        // The waiting flag follows the ride's booking: true while no driver has taken it and it
        // is not over.
        addSource(bookingLive) { booking -> value = booking.driver == null && !booking.isFinished() }
    }

    @JvmField
    val titleLiveData = MutableLiveData<String>()

    @JvmField
    val subtitleLiveData = MutableLiveData<String>()

    @JvmField
    val descriptionLiveData = MutableLiveData<String>()


    /**
     * Runs the base close handling first, then reports the close analytics event.
     */
    override fun onCloseSelected() {
        super.onCloseSelected()
        dispatch(navigator, LongWaitingCloseSearchDriverSelectedEvent)
    }

    /**
     * Copies the booking into a local so that the null check and canBeCancelled see one value; no
     * booking means not cancellable.
     */
    override fun isCancellable(): Boolean {
        val booking = booking
        return booking != null && canBeCancelled(booking)
    }

    /**
     * Without a booking nothing happens. With no cached fare, the fetch runs on the IO dispatcher
     * and refreshState waits for the job to end; otherwise the header is rebuilt at once.
     */
    override fun onBookingLoaded() {
        booking ?: return
        if (fare == null) {
            // Load the fare once, then refresh the state whatever the outcome
            val job = viewModelScope.launch(Dispatchers.IO) {
                // Reads booking again inside the job because it may have become null, in which
                // case the fetch is skipped.
                fare = when (val result = fareRepository.fetchFare(booking ?: return@launch)) {
                    is Result.Success -> result.value
                    is Result.Failure -> null
                }
            }
            // The handler fires on success, failure or cancellation, so the header is rebuilt even
            // without a fare.
            job.invokeOnCompletion {
                refreshState()
            }
        } else {
            refreshState()
        }
    }

    override fun onCancelStarted() {
        dispatch(navigator, LongWaitingCancelRideConfirmSelectedEvent)
    }

    override fun onCancelDialogShown() {
        dispatch(navigator, LongWaitingCancelRideDialogViewedEvent)
    }

    override fun onCancelRequested() {
        dispatch(navigator, LongWaitingCancelRideSelectedEvent)
    }

    override fun onCancelled() {
        dispatch(navigator, LongWaitingRideCancelledViewedEvent)
    }

    override fun onRefreshing() {
        dispatch(navigator, LongWaitingSearchDriverViewedEvent)
    }

    /**
     * Replaces the booking copy's fare with the cached one, null included, and posts the header;
     * postValue makes this callable from any thread.
     */
    fun refreshState() {
        val booking = booking ?: return
        val updatedBooking = booking.copy(fare = fare)
        val state = buildHeader(
            getApplication(),
            updatedBooking,
            accountRepository,
            bookingRepository
        )
        stateLiveData.postValue(state)
    }

    /**
     * Posts the three fixed long-wait strings, then switches the load state to Loaded.
     */
    fun showLongWaitMessages() {
        titleLiveData.postValue(getAppString(R.string.elnoVia_long_waiting_title))
        subtitleLiveData.postValue(getAppString(R.string.elnoVia_long_waiting_subtitle))
        descriptionLiveData.postValue(getAppString(R.string.elnoVia_long_waiting_description))
        setLoadingState(LoadState.Loaded)
    }
}
