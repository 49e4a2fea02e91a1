/*
 * One-argument callback that casts its receiver to FavouritesNavigator and forwards the params;
 * the parameter type admits only the CreateFavourite subtype of NavigationParams.
 */
package app.booking.navigation2

import navigation.FavouritesNavigator
import app.navigation.NavigationParams as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToCreateFavouriteRef(private val receiver: Any?) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        (this.receiver as FavouritesNavigator).goToCreateFavourite(p1)
    }
}
