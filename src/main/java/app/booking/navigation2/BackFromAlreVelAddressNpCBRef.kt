package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Twin of BackFromAlreVelAddressNpCARef; both call onBackFromAlreVelAddress on the
 * bound receiver.
 */
internal class BackFromAlreVelAddressNpCBRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromAlreVelAddress()
    }
}
