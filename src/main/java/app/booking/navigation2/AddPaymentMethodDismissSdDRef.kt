/*
 * Holds a receiver and, when invoked, casts it to PaymentMethodsNavigator and calls
 * onAddPaymentMethodDismiss; a mismatched receiver throws then.
 */
package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddPaymentMethodDismissSdDRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).onAddPaymentMethodDismiss()
    }
}
