package app.booking.navigation2

import app.favouriteflow.CreateFavouriteNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Create-flow counterpart of BackFromConfirmFavouriteNpCRef, which binds an AlreVelNavigator
 * instead.
 */
internal class BackFromConfirmFavouriteNpARef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as CreateFavouriteNavigator).onBackFromConfirmFavourite()
    }
}
