package app.booking.navigation2

import navigation.FavouritesNavigator
import app.navigation.NavigationParams as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Accepts only the AlreVel subtype of DomainNavigationParams, matching the nested-class
 * descriptor.
 */
internal class GoToAlreVelRef(private val receiver: Any?) : Function1<DomainNavigationParams.AlreVel, Unit> {
    override fun invoke(p1: DomainNavigationParams.AlreVel) {
        (this.receiver as FavouritesNavigator).goToAlreVel(p1)
    }
}
