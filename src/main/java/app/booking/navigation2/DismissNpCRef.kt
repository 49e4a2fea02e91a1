package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One of three identical AlreVelNavigator.dismiss refs, with DismissNpCBRef and
 * DismissNpCCRef.
 */
internal class DismissNpCRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).dismiss()
    }
}
