package app.booking.navigation2

import app.favouriteflow.CreateFavouriteNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Create-flow counterpart of BackFromConfirmFavouriteNpCRef, which binds an AlreVelNavigator
 * instead.
 */
internal class BackFromConfirmFavouriteNpARef(f: Any?) : FunctionReferenceImpl(0, f, CreateFavouriteNavigator::class.java, "onBackFromConfirmFavourite", "onBackFromConfirmFavourite()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as CreateFavouriteNavigator).onBackFromConfirmFavourite()
    }
}
