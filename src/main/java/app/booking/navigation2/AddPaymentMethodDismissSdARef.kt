/*
 * Wraps a bound receiver as a no-argument callback that casts it to ActivityFinisher and calls
 * onAddPaymentMethodDismiss.
 */
package app.booking.navigation2

import app.telsator.ActivityFinisher
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddPaymentMethodDismissSdARef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as ActivityFinisher).onAddPaymentMethodDismiss()
    }
}
