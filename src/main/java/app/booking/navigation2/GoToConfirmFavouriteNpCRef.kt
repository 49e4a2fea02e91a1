package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 with the favourite type first and the address second, as in the descriptor; edit-flow
 * twin of GoToConfirmFavouriteNpARef.
 */
internal class GoToConfirmFavouriteNpCRef(f: Any?) : FunctionReferenceImpl(2, f, AlreVelNavigator::class.java, "goToConfirmFavourite", "goToConfirmFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V", 0), Function2<DomainFavouriteType, DomainAddress, Any?> {
    override fun invoke(p1: DomainFavouriteType, p2: DomainAddress) {
        (this.receiver as AlreVelNavigator).goToConfirmFavourite(p1, p2)
    }
}
