/*
 * Two-argument callback forwarding a favourite type and an address unchanged to
 * AlreVelNavigator.goToConfirmFavourite, mirroring GoToConfirmFavouriteNpARef with a different
 * receiver type.
 */
package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToConfirmFavouriteNpCRef(private val receiver: Any?) : Function2<DomainFavouriteType, DomainAddress, Unit> {
    override fun invoke(p1: DomainFavouriteType, p2: DomainAddress) {
        (this.receiver as AlreVelNavigator).goToConfirmFavourite(p1, p2)
    }
}
