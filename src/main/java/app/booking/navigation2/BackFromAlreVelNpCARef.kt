package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls onBackFromAlreVel, not onBackFromAlreVelAddress; twin of
 * BackFromAlreVelNpCBRef.
 */
internal class BackFromAlreVelNpCARef(f: Any?) : FunctionReferenceImpl(0, f, AlreVelNavigator::class.java, "onBackFromAlreVel", "onBackFromAlreVel()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromAlreVel()
    }
}
