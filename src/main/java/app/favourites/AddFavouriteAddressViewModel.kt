/*
 * Base for the add-favourite screens. It picks the screen title from the favourite type. On save
 * it hands the type, the selected address and a SaveFavouriteAddressAction bound to this view
 * model to safeLet.
 */
package app.favourites

import android.app.Application
import addressdetails.FetchAddressDetailsUseCase
import app.ui.getAppString
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import dispatch.DispatcherRunner
import profile.ProfileRepository
import app.util.safeLet

/**
 * Subclasses supply onSave, which SaveFavouriteAddressAction calls with the type and address it is
 * given.
 */
abstract class AddFavouriteAddressViewModel(
    application: Application,
    profileRepository: ProfileRepository,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetails: FetchAddressDetailsUseCase,
    onClose: () -> Unit,
    analyticsTracker: DispatcherRunner,
    val onSave: (type: DomainFavouriteType, address: DomainAddress) -> Unit
) : FavouriteAddressViewModel(
    application,
    autoCompleteHelper,
    fetchAddressDetails,
    onClose,
    profileRepository,
    analyticsTracker
) {

    override fun getScreenTitle(): String {
        // HOME and WORK get their own add titles; any other type, and a favouriteType that is
        // still null, falls to the custom title.
        return when (favouriteType) {
            DomainFavouriteType.HOME -> getAppString(R.string.favourite_add_screen_title_home)
            DomainFavouriteType.WORK -> getAppString(R.string.favourite_add_screen_title_work)
            else -> getAppString(R.string.favourite_add_screen_title_custom)
        }
    }

    override suspend fun saveSelectedAddress() {
        safeLet(favouriteType, selectedAddress, SaveFavouriteAddressAction(this))
    }
}
