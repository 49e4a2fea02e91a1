/*
 * View model for the edit-favourite screen: it shows edit titles and, on save, publishes the
 * selected address and calls the optional onDone callback, with no onSave step as in the add flow.
 */
package app.favourites

import android.app.Application
import addressdetails.FetchAddressDetailsUseCase
import app.ui.getAppString
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import dispatch.DispatcherRunner
import profile.ProfileRepository

class AlreVelAddressViewModel(
    application: Application,
    profileRepository: ProfileRepository,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetails: FetchAddressDetailsUseCase,
    onClose: () -> Unit,
    analyticsTracker: DispatcherRunner,
    val onDone: (() -> Unit)?,
) : FavouriteAddressViewModel(
    application,
    autoCompleteHelper,
    fetchAddressDetails,
    onClose,
    profileRepository,
    analyticsTracker
) {

    override fun getScreenTitle(): String {
        // HOME and WORK have their own edit titles; every other type, including a favouriteType
        // that is still null, uses the custom one.
        return when (favouriteType) {
            DomainFavouriteType.HOME -> getAppString(R.string.favourite_edit_screen_title_home)
            DomainFavouriteType.WORK -> getAppString(R.string.favourite_edit_screen_title_work)
            else -> getAppString(R.string.favourite_edit_screen_title_custom)
        }
    }

    override suspend fun saveSelectedAddress() {
        // postValue delivers on the main thread later, so onDone can run before observers of
        // addressLiveData see the new address.
        addressLiveData.postValue(selectedAddress)
        onDone?.invoke()
    }
}
