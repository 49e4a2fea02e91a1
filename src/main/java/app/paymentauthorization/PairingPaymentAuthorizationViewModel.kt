package app.paymentauthorization

import android.app.Application
import app.data.booking.BookingRepository
import app.data.preauth.PreAuthRepository
import dispatch.DispatcherRunner
import app.usecase.booking.ConfirmBookingUseCase
import app.usecase.payment.ConfirmPaymentUseCase

/**
 * Card authorization of a paired ride. Every dependency is handed unchanged to the shared base
 * class; the pairing flow tracks its outcome on the finalization screen, so completion here
 * dispatches no event of its own.
 */
class PairingPaymentAuthorizationViewModel(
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
    override suspend fun trackOnBookingCompletion() {
        // no-op: PairingFinalizationViewModelImpl reports the confirmed pairing.
    }
}
