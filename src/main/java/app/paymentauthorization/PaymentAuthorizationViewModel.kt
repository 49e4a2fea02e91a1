package app.paymentauthorization

import android.app.Application
import android.content.Intent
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
import booking.DomainBookingStatus
import app.data.preauth.PreAuthRepository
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
 * Base for the payment authorization screen. Subclasses decide what trackOnBookingCompletion reports;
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
    var errorShown = false
    protected var booking: Booking2? = null
    var bookingId: String? = null
    var paymentToken: String? = null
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
            paymentId = bookingId.orEmpty(),
            clientSecret = paymentToken.orEmpty(),
        )
        if (result is ActionResult.Failure) {
            showPreAuthError()
        }
    }

    suspend fun completeAuthorization() {
        trackOnBookingCompletion()
        // With no callback set, the timer is left running.
        onPaymentConfirmed?.let {
            cancelTimer()
            it.invoke()
        }
    }

    protected abstract suspend fun trackOnBookingCompletion()

    /**
     * The card service's authentication result for the payment, delivered to the screen: once
     * authorized the current booking awaits its confirmation and the poll, stopped while the
     * authentication page was shown, starts again to confirm it; a refusal shows the
     * pre-authorization error.
     */
    suspend fun handleActivityResult(requestCode: Int, data: Intent?) {
        when (paymentRepository.confirmPaymentResult(requestCode, data)) {
            is ActionResult.Success -> refresh()
            is ActionResult.Failure -> showPreAuthError()
        }
    }

    /**
     * One poll: reads the current booking and moves the authorization on by its status. A booking
     * whose payment is authorized (REQUIRES_BOOKING_CONFIRMATION) is confirmed, once; a placed one
     * completes the authorization; a cancelled one shows the error. Until then (no known status)
     * the card's authentication is started, one at a time: confirmPayment stops the poll while the
     * authentication page is shown.
     */
    fun handleBookingStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            val current = (statusSource.getCurrentBooking() as? Result.Success)?.value
            booking = current
            when (current?.status) {
                DomainBookingStatus.REQUIRES_BOOKING_CONFIRMATION -> if (preAuthJob == null) {
                    preAuthJob = launch { HandleBookingStatusBookingCoroutine(this@PaymentAuthorizationViewModel)() }
                }
                null, DomainBookingStatus.UNKNOWN -> if (paymentJob == null) {
                    paymentJob = launch { HandleBookingStatusPaymentCoroutine(this@PaymentAuthorizationViewModel)() }
                    paymentJob?.invokeOnCompletion(ClearPaymentJobOnError(this@PaymentAuthorizationViewModel))
                }
                DomainBookingStatus.CANCELLED -> showGenericError()
                else -> completeAuthorization()
            }
        }
    }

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

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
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
