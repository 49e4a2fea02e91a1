package app.favourites.flow

import addressdetails.FetchAddressDetailsUseCase
import android.app.Application
import app.favourites.AddFavouriteAddressViewModel
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dispatch.DispatcherRunner
import profile.ProfileRepository

/**
 * The address step of the add favourite flow (choosing the favourite's address); [onSave] moves the
 * flow on to the confirm step with the chosen address.
 */
open class AddFavouriteFlowAddFavouriteAddressViewModel(
    application: Application,
    profileRepository: ProfileRepository,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetails: FetchAddressDetailsUseCase,
    onClose: () -> Unit,
    analyticsTracker: DispatcherRunner,
    onSave: (type: DomainFavouriteType, address: DomainAddress) -> Unit,
) : AddFavouriteAddressViewModel(
    application,
    profileRepository,
    autoCompleteHelper,
    fetchAddressDetails,
    onClose,
    analyticsTracker,
    onSave
)
