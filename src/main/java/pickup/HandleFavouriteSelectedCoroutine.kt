/*
 * Handles a chosen favourite address. It sends an analytics event for home, work or custom
 * favourites, sets the favourite's address as the destination in the data source, and then
 * dismisses the banner.
 */
package pickup

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.presentation.AddressFieldType
import analytics.events.FavouriteAddressSelectedPickupEvent
import analytics.events.FavouriteHomeSelectedPickupEvent
import analytics.events.FavouriteWorkSelectedPickupEvent
import app.ui.dispatch

class HandleFavouriteSelectedCoroutine(
    private val favourite: DomainFavourite,
    private val viewModel: PickupViewModel
) {
    suspend operator fun invoke() {
        // Any other favourite type sends no event but still updates the destination and dismisses
        // the banner.
        when(favourite.type) {
            DomainFavouriteType.HOME -> viewModel.analytics.dispatch(FavouriteHomeSelectedPickupEvent)
            DomainFavouriteType.WORK -> viewModel.analytics.dispatch(FavouriteWorkSelectedPickupEvent)
            DomainFavouriteType.CUSTOM -> viewModel.analytics.dispatch(FavouriteAddressSelectedPickupEvent)
            else -> {}
        }

        viewModel.dataSource.updateAddress(AddressFieldType.DESTINATION, favourite.address)
        viewModel.onDismissBanner()
    }
}
