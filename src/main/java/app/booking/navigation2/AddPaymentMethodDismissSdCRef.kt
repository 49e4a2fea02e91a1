/*
 * Adapts a bound receiver to a no-argument callback; each call casts it to PaymentMethodsNavigator
 * and runs onAddPaymentMethodDismiss.
 */
package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddPaymentMethodDismissSdCRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).onAddPaymentMethodDismiss()
    }
}
