package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Third AlreVelNavigator.dismiss ref, alongside DismissNpCRef and DismissNpCBRef.
 */
internal class DismissNpCCRef(f: Any?) : FunctionReferenceImpl(0, f, AlreVelNavigator::class.java, "dismiss", "dismiss()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).dismiss()
    }
}
