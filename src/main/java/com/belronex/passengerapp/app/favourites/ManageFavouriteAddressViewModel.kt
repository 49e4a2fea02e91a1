package com.belronex.passengerapp.app.favourites

import addressdetails.FetchAddressDetailsUseCase
import android.app.Application
import app.navigation.params.NavigationParamsUseCase
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dispatch.DispatcherRunner

/**
 * Address step of the manage favourites flow, as the add flow's; closing the step, the favourites
 * list shows again.
 */
class ManageFavouriteAddressViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetails: FetchAddressDetailsUseCase,
    onNext: (DomainFavouriteType, DomainAddress) -> Unit,
    analyticsTracker: DispatcherRunner,
    onBack: () -> Unit
) : AddFavouriteAddressViewModel(application, getNavigationParamsUseCase, autoCompleteHelper, fetchAddressDetails, onNext, analyticsTracker, onBack)
