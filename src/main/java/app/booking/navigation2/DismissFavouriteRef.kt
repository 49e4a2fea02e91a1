package app.booking.navigation2

import navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FavouritesNavigator.dismiss, distinct from the CreateFavouriteNavigator and
 * AlreVelNavigator dismiss refs.
 */
internal class DismissFavouriteRef(f: Any?) : FunctionReferenceImpl(0, f, FavouritesNavigator::class.java, "dismiss", "dismiss()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as FavouritesNavigator).dismiss()
    }
}
