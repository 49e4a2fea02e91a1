package com.belronex.passengerapp.app.favourites

import addressdetails.FetchAddressDetailsUseCase
import android.app.Application
import autocomplete.AddressAutoCompleteHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dispatch.DispatcherRunner
import app.navigation.params.NavigationParamsUseCase
import app.favourites.AddFavouriteAddressViewModel as FavouriteAddressStep

/**
 * Address step of the add favourite flow. Without a type set by the fragment, the favourite type is the one the
 * flow was opened for. A picked address goes on with its type ([onNext]); closing the step, the flow closes.
 */
open class AddFavouriteAddressViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetails: FetchAddressDetailsUseCase,
    onNext: (DomainFavouriteType, DomainAddress) -> Unit,
    analyticsTracker: DispatcherRunner,
    onBack: () -> Unit
) : FavouriteAddressStep(
    application,
    NavigationParamsFavouriteSelection(getNavigationParamsUseCase),
    autoCompleteHelper,
    fetchAddressDetails,
    onBack,
    analyticsTracker,
    onNext
)
