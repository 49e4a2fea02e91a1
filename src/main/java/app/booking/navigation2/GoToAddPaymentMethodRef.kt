/*
 * Callback that casts its bound receiver to PaymentMethodsNavigator and calls goToAddPaymentMethod
 * with no arguments.
 */
package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToAddPaymentMethodRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).goToAddPaymentMethod()
    }
}
