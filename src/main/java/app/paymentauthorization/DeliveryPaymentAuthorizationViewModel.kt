/*
 * Delivery-flow variant of PaymentAuthorizationViewModel that passes all constructor arguments to
 * the base class and overrides the completion hook to dispatch an analytics event. The
 * DispatcherRunner is kept as a private property, paymentRepository2, so that the hook can use it.
 */
package app.paymentauthorization

import android.app.Application
import analytics.events.DeliveryFormPrebookConfirmationFailedEvent
import analytics.events.DeliveryFormPrebookConfirmationSucceededEvent
import app.booking.BookingRepository
import app.data.preauth.PreAuthRepository
import dispatch.DispatcherRunner
import app.ui.dispatch
import app.usecase.booking.ConfirmBookingUseCase
import app.usecase.payment.ConfirmPaymentUseCase

class DeliveryPaymentAuthorizationViewModel(
    application: Application,
    confirmBookingUseCase: ConfirmBookingUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCase,
    preAuthRepository: PreAuthRepository,
    paymentRepository: BookingRepository,
    onPaymentConfirmed: suspend () -> Unit,
    onErrorDismissedCallback: suspend () -> Unit,
    onPreAuthDismissedCallback: suspend () -> Unit,
    preAuthErrorAction: suspend () -> Unit,
    private val paymentRepository2: DispatcherRunner
) : PaymentAuthorizationViewModel(
    application,
    confirmBookingUseCase,
    confirmPaymentUseCase,
    preAuthRepository,
    paymentRepository,
    onPaymentConfirmed,
    onErrorDismissedCallback,
    onPreAuthDismissedCallback,
    preAuthErrorAction,
    paymentRepository2
) {
    override suspend fun trackOnBookingCompletion() {
        // The hook reads the inherited booking, and when that booking is null no event is
        // dispatched.
        booking?.let {
            // A booking with a delivery form dispatches the succeeded event, and one without a
            // delivery form dispatches the failed event.
            if (it.deliveryForm != null) {
                paymentRepository2.dispatch(DeliveryFormPrebookConfirmationSucceededEvent)
            } else {
                paymentRepository2.dispatch(DeliveryFormPrebookConfirmationFailedEvent)
            }
        }
    }
}
