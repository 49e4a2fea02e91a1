package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same PaymentMethodsNavigator target as AddPaymentMethodDismissSdCRef; the cast happens at invoke
 * time.
 */
internal class AddPaymentMethodDismissSdDRef(f: Any?) : FunctionReferenceImpl(0, f, PaymentMethodsNavigator::class.java, "onAddPaymentMethodDismiss", "onAddPaymentMethodDismiss()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).onAddPaymentMethodDismiss()
    }
}
