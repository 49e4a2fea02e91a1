package app.booking.navigation2

import app.telsator.ActivityFinisher
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same ActivityFinisher target as AddPaymentMethodDismissSdARef; the receiver is only cast when
 * called.
 */
internal class AddPaymentMethodDismissSdBRef(f: Any?) : FunctionReferenceImpl(0, f, ActivityFinisher::class.java, "onAddPaymentMethodDismiss", "onAddPaymentMethodDismiss()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ActivityFinisher).onAddPaymentMethodDismiss()
    }
}
