package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as DismissNpCRef: AlreVelNavigator.dismiss.
 */
internal class DismissNpCBRef(f: Any?) : FunctionReferenceImpl(0, f, AlreVelNavigator::class.java, "dismiss", "dismiss()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).dismiss()
    }
}
