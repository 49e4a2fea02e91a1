package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Edit-flow counterpart of BackFromConfirmFavouriteNpARef; the receiver must be an
 * AlreVelNavigator.
 */
internal class BackFromConfirmFavouriteNpCRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromConfirmFavourite()
    }
}
