package app.favourites.flow

import addressdetails.FetchAddressDetailsUseCase
import android.app.Application
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dispatch.DispatcherRunner
import profile.ProfileRepository

/** The address step of the manage favourites flow, as the add flow's. */
class ManageFavouritesFlowAddFavouriteAddressViewModel(
    application: Application,
    profileRepository: ProfileRepository,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetails: FetchAddressDetailsUseCase,
    onClose: () -> Unit,
    analyticsTracker: DispatcherRunner,
    onSave: (type: DomainFavouriteType, address: DomainAddress) -> Unit,
) : AddFavouriteFlowAddFavouriteAddressViewModel(
    application, profileRepository, autoCompleteHelper, fetchAddressDetails, onClose, analyticsTracker, onSave
)
