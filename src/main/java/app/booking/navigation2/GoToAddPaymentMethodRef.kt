package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts PaymentMethodsNavigator.goToAddPaymentMethod to () -> Unit; the receiver type is checked
 * only on call.
 */
internal class GoToAddPaymentMethodRef(f: Any?) : FunctionReferenceImpl(0, f, PaymentMethodsNavigator::class.java, "goToAddPaymentMethod", "goToAddPaymentMethod()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).goToAddPaymentMethod()
    }
}
