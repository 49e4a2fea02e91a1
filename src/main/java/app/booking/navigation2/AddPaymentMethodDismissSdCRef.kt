package app.booking.navigation2

import app.telsator.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds PaymentMethodsNavigator, unlike the SdA and SdB variants that cast to ActivityFinisher.
 */
internal class AddPaymentMethodDismissSdCRef(f: Any?) : FunctionReferenceImpl(0, f, PaymentMethodsNavigator::class.java, "onAddPaymentMethodDismiss", "onAddPaymentMethodDismiss()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as PaymentMethodsNavigator).onAddPaymentMethodDismiss()
    }
}
