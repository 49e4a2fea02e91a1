/*
 * Wraps a receiver as a no-argument callback; the AlreVelNavigator cast is checked only when
 * invoke runs, not at construction.
 */
package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as BackFromAlreVelAddressNpCBRef: onBackFromAlreVelAddress on
 * AlreVelNavigator.
 */
internal class BackFromAlreVelAddressNpCARef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromAlreVelAddress()
    }
}
