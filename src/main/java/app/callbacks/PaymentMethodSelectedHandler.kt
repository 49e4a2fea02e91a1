/*
 * Zero-argument callback that tells the bound BookingFormViewModel a payment method was selected.
 */
package app.callbacks

import offer.BookingFormViewModel
import kotlin.jvm.internal.FunctionReference

internal class PaymentMethodSelectedHandler(private val receiver: Any?) : Function0<Unit> {
    override operator fun invoke() {
        (receiver as BookingFormViewModel).onPaymentMethodSelected()
    }
}
