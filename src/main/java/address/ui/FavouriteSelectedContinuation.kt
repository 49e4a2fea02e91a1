/*
 * Sends one analytics event through the view model's resourceProvider that matches the type of the
 * chosen favourite. HOME, WORK and CUSTOM each map to their own event.
 */
package address.ui

import addressitems.FavouriteItem
import analytics.events.FavouriteAddressSelectedPickupDestinationEvent
import analytics.events.FavouriteHomeSelectedPickupDestinationEvent
import analytics.events.FavouriteWorkSelectedPickupDestinationEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouriteSelectedContinuation(
    private val favourite: FavouriteItem,
    private val viewModel: AddressViewModel
) {
    suspend operator fun invoke() {
        // Any other favourite type sends nothing, so a new type is only tracked once it gets a
        // branch here.
        when (favourite.favourite.type) {
            DomainFavouriteType.HOME ->
                viewModel.resourceProvider.dispatch(FavouriteHomeSelectedPickupDestinationEvent
                )
            DomainFavouriteType.WORK ->
                viewModel.resourceProvider.dispatch(FavouriteWorkSelectedPickupDestinationEvent
                )
            DomainFavouriteType.CUSTOM ->
                viewModel.resourceProvider.dispatch(FavouriteAddressSelectedPickupDestinationEvent
                )
            else -> {}
        }
    }
}
