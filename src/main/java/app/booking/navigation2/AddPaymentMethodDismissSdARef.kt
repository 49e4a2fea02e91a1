package app.booking.navigation2

import app.telsator.ActivityFinisher
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds ActivityFinisher, not PaymentMethodsNavigator as the SdC and SdD variants do.
 */
internal class AddPaymentMethodDismissSdARef(f: Any?) : FunctionReferenceImpl(0, f, ActivityFinisher::class.java, "onAddPaymentMethodDismiss", "onAddPaymentMethodDismiss()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ActivityFinisher).onAddPaymentMethodDismiss()
    }
}
