package app.booking.navigation2

import navigation.FavouritesNavigator
import app.navigation.NavigationParams as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The escaped $ marks CreateFavourite as nested in DomainNavigationParams and keeps Kotlin from
 * reading a template.
 */
internal class GoToCreateFavouriteRef(f: Any?) : FunctionReferenceImpl(1, f, FavouritesNavigator::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0), Function1<DomainNavigationParams.CreateFavourite, Any?> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        (this.receiver as FavouritesNavigator).goToCreateFavourite(p1)
    }
}
