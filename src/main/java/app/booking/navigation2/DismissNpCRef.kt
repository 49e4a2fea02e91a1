package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One of three identical AlreVelNavigator.dismiss refs, with DismissNpCBRef and
 * DismissNpCCRef.
 */
internal class DismissNpCRef(f: Any?) : FunctionReferenceImpl(0, f, AlreVelNavigator::class.java, "dismiss", "dismiss()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).dismiss()
    }
}
