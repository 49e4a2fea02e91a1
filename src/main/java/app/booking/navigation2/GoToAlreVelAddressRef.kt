package app.booking.navigation2

import app.favouriteflow.AlreVelNavigator
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The favourite type argument is nullable here, so null passes straight through to
 * goToAlreVelAddress.
 */
internal class GoToAlreVelAddressRef(f: Any?) : FunctionReferenceImpl(1, f, AlreVelNavigator::class.java, "goToAlreVelAddress", "goToAlreVelAddress(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;)V", 0), Function1<DomainFavouriteType?, Any?> {
    override fun invoke(p1: DomainFavouriteType?) {
        (this.receiver as AlreVelNavigator).goToAlreVelAddress(p1)
    }
}
