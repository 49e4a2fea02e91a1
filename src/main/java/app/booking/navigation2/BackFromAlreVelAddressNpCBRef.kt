package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Twin of BackFromAlreVelAddressNpCARef; both call onBackFromAlreVelAddress on the
 * bound receiver.
 */
internal class BackFromAlreVelAddressNpCBRef(f: Any?) : FunctionReferenceImpl(0, f, AlreVelNavigator::class.java, "onBackFromAlreVelAddress", "onBackFromAlreVelAddress()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromAlreVelAddress()
    }
}
