package app.booking.navigation2

import navigation.FavouritesNavigator
import app.navigation.NavigationParams as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Accepts only the AlreVel subtype of DomainNavigationParams, matching the nested-class
 * descriptor.
 */
internal class GoToAlreVelRef(f: Any?) : FunctionReferenceImpl(1, f, FavouritesNavigator::class.java, "goToAlreVel", "goToAlreVel(Lcom/belronex/core/domain/model/DomainNavigationParams\$AlreVel;)V", 0), Function1<DomainNavigationParams.AlreVel, Any?> {
    override fun invoke(p1: DomainNavigationParams.AlreVel) {
        (this.receiver as FavouritesNavigator).goToAlreVel(p1)
    }
}
