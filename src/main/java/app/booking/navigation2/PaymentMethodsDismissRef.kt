/*
 * Wraps a receiver as a no-argument callback that casts it to PaymentMethodsNavigator and calls
 * onPaymentMethodsDismiss.
 */
package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PaymentMethodsDismissRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).onPaymentMethodsDismiss()
    }
}
