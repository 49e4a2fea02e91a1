/*
 * Callback that posts the view model's selectedAddress, not its own address argument, to
 * addressLiveData, then forwards its type and address to onSave.
 */
package app.favourites

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class SaveFavouriteAddressAction(private val viewModel: AddFavouriteAddressViewModel) :
    (DomainFavouriteType, DomainAddress) -> Unit {
    override fun invoke(type: DomainFavouriteType, address: DomainAddress) {
        viewModel.addressLiveData.postValue(viewModel.selectedAddress)
        viewModel.onSave(type, address)
    }
}
