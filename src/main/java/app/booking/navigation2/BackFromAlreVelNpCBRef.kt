package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Twin of BackFromAlreVelNpCARef, calling onBackFromAlreVel on an
 * AlreVelNavigator.
 */
internal class BackFromAlreVelNpCBRef(f: Any?) : FunctionReferenceImpl(0, f, AlreVelNavigator::class.java, "onBackFromAlreVel", "onBackFromAlreVel()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromAlreVel()
    }
}
