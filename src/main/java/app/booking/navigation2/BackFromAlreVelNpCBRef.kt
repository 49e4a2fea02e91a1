package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Twin of BackFromAlreVelNpCARef, calling onBackFromAlreVel on an
 * AlreVelNavigator.
 */
internal class BackFromAlreVelNpCBRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromAlreVel()
    }
}
