/*
 * Each invocation casts the stored receiver to ActivityFinisher and calls
 * onAddPaymentMethodDismiss, throwing if it is another type.
 */
package app.booking.navigation2

import app.telsator.ActivityFinisher
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddPaymentMethodDismissSdBRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as ActivityFinisher).onAddPaymentMethodDismiss()
    }
}
