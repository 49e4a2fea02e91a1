package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Third AlreVelNavigator.dismiss ref, alongside DismissNpCRef and DismissNpCBRef.
 */
internal class DismissNpCCRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).dismiss()
    }
}
