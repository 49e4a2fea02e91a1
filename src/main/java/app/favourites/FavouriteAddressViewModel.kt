/*
 * Shared view model for the favourite address screens, built on the address search view model.
 * setFavouriteType fixes which favourite type is being set and falls back to the profile's current
 * selection. Subclass save paths post the chosen address to addressLiveData, which the fragment
 * observes.
 */
package app.favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import addressdetails.FetchAddressDetailsUseCase
import analytics.events.FavouriteAddressViewedEvent
import app.search.SearchAddressViewModel
import app.ui.trackScreen
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.result.Result
import dispatch.DispatcherRunner
import profile.ProfileRepository
import selection.FavouriteSelection

abstract class FavouriteAddressViewModel(
    application: Application,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetails: FetchAddressDetailsUseCase,
    onClose: () -> Unit,
    val profileRepository: ProfileRepository,
    val analyticsTracker: DispatcherRunner
) : SearchAddressViewModel(
    application, autoCompleteHelper, fetchAddressDetails, onClose, null, null
) {
    /**
     * Stays null until setFavouriteType runs; the subclasses' title logic treats null like CUSTOM.
     */
    @JvmField
    var favouriteType: DomainFavouriteType? = null

    /**
     * Subclasses post the saved address here, and FavouriteAddressFragment observes it.
     */
    val addressLiveData = MutableLiveData<DomainAddress>()

    /** The favourite whose address this screen sets, where the flow has one. */
    @JvmField
    val favourite = MutableLiveData<DomainFavourite>()

    /**
     * Example: a null argument with a Success holding Selected of type WORK gives WORK, and a
     * Success holding any other selection, or a Failure, gives CUSTOM. publishState runs after the
     * assignment, so it sees the new type.
     */
    fun setFavouriteType(favouriteType: DomainFavouriteType?) {
        // Without an explicit type, fall back to the current selection, else CUSTOM.
        this.favouriteType = favouriteType ?: when (val response = profileRepository.getFavouriteSelection()) {
            is Result.Success -> (response.value as? FavouriteSelection.Selected)?.type ?: DomainFavouriteType.CUSTOM
            is Result.Failure -> DomainFavouriteType.CUSTOM
        }

        publishState()
    }

    /**
     * This override only sends FavouriteAddressViewedEvent through trackScreen with
     * analyticsTracker and does not call the superclass version.
     */
    override fun clearSuggestions() {
        trackScreen(analyticsTracker, FavouriteAddressViewedEvent)
    }
}
