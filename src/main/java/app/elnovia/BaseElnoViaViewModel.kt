package app.elnovia

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dispatch.DispatcherRunner
import app.analytics.ride.DriverOnTheWayToPickupRideCancelledViewedEvent
import app.booking.Booking2
import app.bookingstate.isFinished
import booking.DomainBookingStatus
import errors.ErrorInfo
import app.event.Event
import lookup.BookingLookupResult
import prebook.PrebookDependencies
import app.ui.Refreshable
import result.ActionResult
import app.result.Result
import source.BookingSource
import app.status.Status
import app.ui.ViewModelBase
import app.ui.trackEvent
import app.di3.CancellationLoader
import app.di3.EmptyLoadingState
import app.di3.ElnoViaCancellationConfirmationEvent
import com.belronex.passengerapp.presentation.ProgressState
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model controlling ride status updates and giving the user the ability to cancel the booking based on certain conditions.
 * Implements [Refreshable] to be able to refresh screen content on demand.
 * @property isCancellableLive live data about the ability to cancel, emits its state each time the booking is updated.
 * @property screenStateLive live data about the current loading state of the screen, combined from loadingFlag and isCancellableLive.
 */
abstract class BaseElnoViaViewModel(
    application: Application,
    // Data source for booking
    protected var bookingSource: BookingSource,
    // Second data source for booking
    protected val defaultBookingSource: BookingSource,
    // Cancellation source for booking
    protected val cancelRepository: PrebookDependencies,
    // Analytics source
    protected val analytics: DispatcherRunner,
    // Action to perform when the passenger has cancelled the booking
    protected val onUpdate: suspend () -> Unit,
    // Action to perform when the screen is dismissed
    protected val onDismiss: suspend () -> Unit,
    // Action to perform when a fetched booking differs from the previous one
    protected val onFetchFallback: suspend () -> Unit
) : ViewModelBase(application), Refreshable {

    // Live data about the ability to cancel, emits its state each time the booking is updated
    private val isCancellableLive = MutableLiveData<Boolean>()

    /**
     *   Whether a change of the fetched booking should be reported.
     */
    protected open fun isCancellable(): Boolean = true

    // Interval, in milliseconds, between booking refreshes.
    protected open val refreshIntervalMillis = 5000L

    // Last known value of the booking used for cancellation and updates
    var booking: Booking2? = null
        protected set

    // Whether a request runs for this screen (the base screen's loading flag)
    private val loadingFlag: LiveData<Boolean> get() = isLoading

    /**
     * Live data about the current loading state of the screen, combining isCancellableLive and loadingFlag.
     * Should be used to reflect update on UI as needed.
     */
    val statusLive: LiveData<Status> = isCancellableLive.map { isCancellable ->
        val result = if (isCancellable == true && loadingFlag.value?.not() == true) {
            // Recomputed only when isCancellableLive emits, so a loadingFlag change alone does not
            // update it. ENABLED needs loadingFlag explicitly false; a null flag gives DISABLED.
            Status.ENABLED
        } else if (loadingFlag.value == true) {
            Status.LOADING
        } else {
            Status.DISABLED
        }

        result
    }

    /**
     * Live data about the current state of booking to be emitted whenever booking state changed.
     * Should be used to reflect update on UI as needed.
     */
    val bookingLive = MutableLiveData<Booking2>()

    // Currently scheduled booking fetch
    private var refreshJob: Job? = null

    // A timer for booking fetch execution timing
    private var refreshTimer: Timer? = null

    override fun refresh() {
        onRefreshing()

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchBooking()) {
                is Result.Success -> {
                    val loaded = result.value
                    // booking must be set first because updateLiveData and scheduleRefresh both
                    // read it.
                    booking = loaded
                    bookingLive.postValue(loaded)
                    updateLiveData()
                    if (!loaded.isFinished()) scheduleRefresh()
                }
                is Result.Failure -> {
                    // A failed fetch still schedules polling, but only if an earlier booking id is
                    // known.
                    updateLiveData()
                    scheduleRefresh()
                }
            }
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            // Polling stops before onDismiss, so no later tick can post a booking.
            stopRefresh()
            onDismiss()
        }
    }

    fun stopRefresh() {
        refreshJob?.cancel()
        refreshTimer?.cancel()
        // A cancelled Timer cannot be restarted. Clearing it lets scheduleRefresh create a new
        // one.
        refreshTimer = null;
    }

    override fun onCleared() {
        stopRefresh()
        super.onCleared()
    }

    // Additional action to perform when data is being refreshed
    protected open fun onRefreshing() {
    }

    // Fetches fresh data about booking.
    // [bookingSource] is used as a data source.
    private suspend fun fetchBooking(): Result<Booking2> {
        // NotFound and Unavailable both become a failure, and the last booking is kept.
        return when (val result = bookingSource.fetch()) {
            is BookingLookupResult.Found -> Result.Success(result.booking)
            is BookingLookupResult.NotFound, BookingLookupResult.Error -> Result.Failure(ErrorInfo("Missing booking"))
        }
    }

    // Additional action to perform when booking is fetched
    protected open fun onBookingLoaded() {

    }

    // Additional action to perform when a fetched booking differs from the previous one.
    protected open suspend fun onBookingMissing() {
    }

    // Runs the fallback action after a fetched booking differs from the previous one
    protected open suspend fun runFallback() {
        onFetchFallback()
    }

    private fun scheduleRefresh() {
        // The null check keeps repeated refresh() calls from stacking timers.
        if (booking?.id != null && refreshTimer == null) {
            // The timer thread fires immediately, then every refreshIntervalMillis (5000 ms by
            // default).
            refreshTimer = fixedRateTimer(period = refreshIntervalMillis) {
                fetchBookingDetails()
            }
        }
    }

    private fun fetchBookingDetails() {
        // Schedule booking fetch if there is no currently executing job
        val job = refreshJob
        // A tick is skipped while the previous fetch runs, so a slow fetch drops ticks instead of
        // queueing overlapping requests.
        if (job == null || job.isCompleted) {
            // This is captured before fetching so the result can be compared with it by equality.
            val previous = booking
            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                val result = bookingSource.fetch()
                // A failed poll emits nothing and keeps the last booking.
                if (result !is BookingLookupResult.Found) {
                    return@launch
                }
                val loaded = result.booking
                booking = loaded
                bookingLive.postValue(loaded)
                updateLiveData()
                onBookingLoaded()
                // The missing and fallback hooks run only when the booking changed and
                // isCancellable() is true.
                if (previous == booking || !isCancellable()) {
                    return@launch
                }
                onBookingMissing()
                runFallback()
            }
        }
    }

    private fun updateLiveData() {
        // Does nothing while no booking is known. Cancel is offered only when the booking carries
        // a cancellation.
        booking?.let { b ->
            isCancellableLive.postValue(b.cancellation != null)

            // Stop refreshing once the booking is finished
            if (b.isFinished()) {
                trackEvent(analytics, DriverOnTheWayToPickupRideCancelledViewedEvent)

                // Stop refresh
                stopRefresh()

                // Launched separately in viewModelScope, so it survives stopRefresh cancelling the
                // refresh job that may be running this code: completed, the ride's next step (its
                // rating); cancelled (on the server), the screen tells so.
                viewModelScope.launch(Dispatchers.IO) {
                    if (b.status == DomainBookingStatus.COMPLETED) onFetchFallback() else onCancelled()
                }
            }
        }
    }

    /**
     * Mediates screen state updates.
     */
    val screenStateLive = MediatorLiveData<ProgressState>()

    init {
        with(screenStateLive) {
            // Either source recomputes the state. postValue lets updates come from background
            // threads.
            addSource(isCancellableLive) { isCancellable ->
                postValue(this@BaseElnoViaViewModel.getScreenState())
            }

            addSource(loadingFlag) {
                postValue(this@BaseElnoViaViewModel.getScreenState())
            }
        }
    }

    fun getScreenState(): ProgressState {
        // A null loading flag counts as not loading.
        return if (isCancellableLive.value == true && loadingFlag.value != true) {
            ProgressState.ENABLED
        } else if (loadingFlag.value == true) {
            ProgressState.LOADING
        } else {
            ProgressState.DISABLED
        }
    }

    /**
     * Asks the user to confirm booking cancellation.
     */
    open fun requestCancellation() {
        // The hook runs before the dialog event is posted.
        onCancelRequested()

        // The dialog receives cancelBooking as its confirm action, so cancellation happens only
        // after confirmation.
        dialogEvent.postValue(
            Event(
                ElnoViaCancellationConfirmationEvent(
                    this::cancelBooking,
                    this::onCancelDialogShown
                )
            )
        )
    }

    // Cancels the known booking and re-enables cancellation once done
    private fun cancelBooking() {
        // Without a known booking id nothing happens. Inside apply, this is the id.
        booking?.id?.apply {
            onCancelStarted()

            loadingState.postValue(Event(CancellationLoader))
            // Cancel is disabled during the request to block a second submission.
            isCancellableLive.postValue(false)

            val cancellation = viewModelScope.launch(Dispatchers.IO) {
                when (cancelRepository.cancel(this@apply)) {
                    is ActionResult.Success -> {
                        // Polling stops before onUpdate, so a later fetch cannot overwrite the
                        // cancelled state.
                        stopRefresh()
                        onCancelled()
                        loadingState.postValue(Event(EmptyLoadingState))
                        onUpdate()
                    }
                    is ActionResult.Failure -> {
                        loadingState.postValue(Event(EmptyLoadingState))
                    }
                }
            }

            // Enable further updates
            cancellation.invokeOnCompletion {
                // This runs after success, failure or cancellation. Cancellability is restored
                // from the last known booking, which is not refetched here.
                booking?.let { current ->
                    isCancellableLive.postValue(current.cancellation != null)
                }
            }
        }
    }
    
    // Additional UI call back for dialog display event
    protected open fun onCancelRequested()  {

    }

    // Additional call back for tracking the cancellation dialog view
    protected open fun onCancelDialogShown()  {

    }

    // Additional UI call back for cancel execution event
    protected open fun onCancelStarted()  {

    }

    // Additional UI call back for booking cancelled event
    protected open fun onCancelled()  {

    }

    // The user closed the screen: leaves it as requestDismiss does
    open fun onCloseSelected() {
        requestDismiss()
    }



}
