/*
 * Callback form of AlreVelNavigator.dismiss: the receiver is cast on every invocation, so a
 * mismatched receiver fails only then.
 */
package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as DismissNpCRef: AlreVelNavigator.dismiss.
 */
internal class DismissNpCBRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).dismiss()
    }
}
