package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Edit-flow counterpart of BackFromConfirmFavouriteNpARef; the receiver must be an
 * AlreVelNavigator.
 */
internal class BackFromConfirmFavouriteNpCRef(f: Any?) : FunctionReferenceImpl(0, f, AlreVelNavigator::class.java, "onBackFromConfirmFavourite", "onBackFromConfirmFavourite()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as AlreVelNavigator).onBackFromConfirmFavourite()
    }
}
