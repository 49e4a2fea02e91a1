package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls onPaymentMethodsDismiss, not onAddPaymentMethodDismiss as the SdC and SdD refs do.
 */
internal class PaymentMethodsDismissRef(f: Any?) : FunctionReferenceImpl(0, f, PaymentMethodsNavigator::class.java, "onPaymentMethodsDismiss", "onPaymentMethodsDismiss()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).onPaymentMethodsDismiss()
    }
}
