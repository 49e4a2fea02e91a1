/*
 * Holds a receiver and, on each invocation, casts it to AlreVelNavigator and calls its
 * onBackFromAlreVel handler.
 */
package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls onBackFromAlreVel, not onBackFromAlreVelAddress; twin of
 * BackFromAlreVelNpCBRef.
 */
internal class BackFromAlreVelNpCARef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromAlreVel()
    }
}
