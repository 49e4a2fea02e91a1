package app.paymentauthorization

import android.app.Application
import androidx.lifecycle.viewModelScope
import dispatch.DispatcherRunner
import analytics.events.PaymentAuthorizationFailedEvent
import analytics.events.PaymentAuthorizationViewedEvent
import app.booking.BookingRepository
import app.di3.DialogEvent
import app.di3.GenericDialogErrorEvent
import app.di3.PreauthErrorEvent
import app.event.Event
import app.booking.Booking2
import app.preauth.PreAuthRepository
import result.ActionResult
import app.result.Result
import app.ui.ViewModelBase
import app.usecase.booking.ConfirmBookingUseCase
import app.usecase.payment.ConfirmPaymentUseCase
import java.util.Timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Base for the payment authorization screen. Subclasses decide how awaitPaymentConfirmation waits;
 * errors show one dialog and stop polling and jobs.
 */
abstract class PaymentAuthorizationViewModel(
        application: Application,
        protected val bookingRepository: ConfirmBookingUseCase,
        protected val paymentRepository: ConfirmPaymentUseCase,
        protected val preAuthRepository: PreAuthRepository,
        protected val statusSource: BookingRepository,
        protected val onPaymentConfirmed: (suspend () -> Unit)?,
        protected val onRequestDismissed: (suspend () -> Unit)?,
        protected val onErrorDismissedCallback: (suspend () -> Unit)?,
        protected val onPreAuthDismissedCallback: (suspend () -> Unit)?,
        protected val uiMessenger: DispatcherRunner,
) : ViewModelBase(application) {

    /**
     * Never reset here, so after the first error no further dialog or polling starts.
     */
    protected var errorShown = false
    protected var status: Booking2? = null
    protected var bookingId: String? = null
    protected var paymentToken: String? = null
    private var pollTimer: Timer? = null
    var preAuthJob: Job? = null
    var paymentJob: Job? = null
    open val errorAction: DialogEvent = GenericDialogErrorEvent(
            onDismiss = this::onErrorDismissed
    )
    open val preAuthErrorAction: DialogEvent = PreauthErrorEvent(onDismiss3 = this::onPreAuthErrorDismissed)

    suspend fun confirmBooking() {
        val result = bookingRepository.execute()
        if (result is Result.Failure) {
            showGenericError()
        }
    }

    suspend fun confirmPayment() {
        // Stop the poll first so no new tick fires while this status check runs.
        cancelTimer()
        val result = paymentRepository.checkPaymentStatus(
            bookingId = bookingId,
            paymentToken = paymentToken,
        )
        if (result is ActionResult.Failure) {
            showPreAuthError()
        }
    }

    suspend fun completeAuthorization() {
        awaitPaymentConfirmation()
        // With no callback set, the timer is left running.
        onPaymentConfirmed?.let {
            cancelTimer()
            it.invoke()
        }
    }

    protected abstract suspend fun awaitPaymentConfirmation()

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no callback set, the jobs are not cancelled either.
            onRequestDismissed?.let {
                cancelJobs()
                it.invoke()
            }
        }
    }

    protected fun cancelJobs() {
        paymentJob?.cancel()
        paymentJob = null
        preAuthJob?.cancel()
        preAuthJob = null
    }

    private fun onErrorDismissed() {
        viewModelScope.launch(Dispatchers.IO) {
            onErrorDismissedCallback?.invoke()
        }
    }

    private fun onPreAuthErrorDismissed() {
        viewModelScope.launch(Dispatchers.IO) {
            // The pre-auth request finishes before the dismiss callback runs.
            preAuthRepository.execute()
            onPreAuthDismissedCallback?.invoke()
        }
    }


    // Only the first error is tracked and shown.
    protected fun showGenericError() {
        // Jobs and timer stop even when the error is a repeat.
        cancelJobs()
        cancelTimer()
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                uiMessenger.dispatch(PaymentAuthorizationFailedEvent)
            }
            dialogEvent.postValue(Event(errorAction))
        }
        errorShown = true
    }

    protected fun showPreAuthError() {
        cancelJobs()
        cancelTimer()
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                uiMessenger.dispatch(PaymentAuthorizationFailedEvent)
            }
            dialogEvent.postValue(Event(preAuthErrorAction))
        }
        errorShown = true
    }

    protected fun cancelTimer() {
        pollTimer?.cancel()
        pollTimer = null
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            uiMessenger.dispatch(PaymentAuthorizationViewedEvent)
        }
        // Start polling every five seconds unless an error has already been shown.
        if (!errorShown) {
            // Keeps a second refresh from starting a second timer.
            if (pollTimer == null) {
                pollTimer = Timer()
                // Runs on the timer's own thread: the first tick fires at once, then every 5000
                // ms.
                pollTimer?.scheduleAtFixedRate(
                        BookingOfferMapper(this),
                        0,
                        5000
                )
            }
        }
    }

}
