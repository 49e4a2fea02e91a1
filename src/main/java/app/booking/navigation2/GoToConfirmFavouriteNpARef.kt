package app.booking.navigation2

import app.favouriteflow.CreateFavouriteNavigator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2, arguments in descriptor order: favourite type, then address. Same shape as
 * GoToConfirmFavouriteNpCRef but bound to CreateFavouriteNavigator.
 */
internal class GoToConfirmFavouriteNpARef(f: Any?) : FunctionReferenceImpl(2, f, CreateFavouriteNavigator::class.java, "goToConfirmFavourite", "goToConfirmFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V", 0), Function2<DomainFavouriteType, DomainAddress, Any?> {
    override fun invoke(p1: DomainFavouriteType, p2: DomainAddress) {
        (this.receiver as CreateFavouriteNavigator).goToConfirmFavourite(p1, p2)
    }
}
