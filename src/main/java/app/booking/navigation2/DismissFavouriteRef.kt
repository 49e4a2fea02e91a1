package app.booking.navigation2

import navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FavouritesNavigator.dismiss, distinct from the CreateFavouriteNavigator and
 * AlreVelNavigator dismiss refs.
 */
internal class DismissFavouriteRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as FavouritesNavigator).dismiss()
    }
}
