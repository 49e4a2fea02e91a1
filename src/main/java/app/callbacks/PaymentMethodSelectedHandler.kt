package app.callbacks

import offer.BookingFormViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Bound, argument-free reference to onPaymentMethodSelected on a BookingFormViewModel receiver.
 */
internal class PaymentMethodSelectedHandler(receiver: Any?) : FunctionReference(
    0,
    receiver,
    BookingFormViewModel::class.java,
    "onPaymentMethodSelected",
    "onPaymentMethodSelected()V",
    0
), Function0<Unit> {
    override operator fun invoke() {
        (receiver as BookingFormViewModel).onPaymentMethodSelected()
    }
}
