/*
 * Booking-flow variant of PaymentAuthorizationViewModel that passes every constructor argument
 * unchanged to the base class and overrides only the completion-tracking hook.
 */
package app.paymentauthorization

import android.app.Application
import app.booking.BookingRepository
import app.data.preauth.PreAuthRepository
import dispatch.DispatcherRunner
import app.usecase.booking.ConfirmBookingUseCase
import app.usecase.payment.ConfirmPaymentUseCase

/**
 * The DispatcherRunner arrives as paymentRepository2 and, unlike in the delivery variant, is not
 * kept as a property here.
 */
class BookingPaymentAuthorizationViewModel(
    application: Application,
    confirmBookingUseCase: ConfirmBookingUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCase,
    preAuthRepository: PreAuthRepository,
    paymentRepository: BookingRepository,
    onPaymentConfirmed: suspend () -> Unit,
    onErrorDismissedCallback: suspend () -> Unit,
    onPreAuthDismissedCallback: suspend () -> Unit,
    preAuthErrorAction: suspend () -> Unit,
    paymentRepository2: DispatcherRunner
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
    /**
     * This is empty, so the booking flow dispatches no analytics event on completion, whereas the
     * delivery variant dispatches a success or failure event.
     */
    override suspend fun trackOnBookingCompletion() {
        // no-op
    }
}
