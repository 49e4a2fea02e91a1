/*
 * Connects the address-for-offer screen to the shared AddressViewModel behaviour and adds no
 * members of its own. Each constructor argument goes straight up to AddressViewModel, with
 * addressAutoCompleteHelper passed under the name searchRepository.
 */
package address.ui

import android.app.Application
import autocomplete.AddressAutoCompleteHelper
import dispatch.DispatcherRunner
import app.domain.loader.BookingLoader
import addressdetails.FetchAddressDetailsUseCase
import app.navigation.NavigationParams
import app.domain.update.BookingUpdaterAction
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The four callbacks set what confirm, dismiss, adding a favourite and acting on a favourite do,
 * so whoever builds this model supplies that behaviour.
 */
class AddressForOfferViewModel(
    application: Application,
    addressAutoCompleteHelper: AddressAutoCompleteHelper,
    addressLookup: FetchAddressDetailsUseCase,
    addressSaver: BookingUpdaterAction,
    bookingLoader: BookingLoader,
    resourceProvider: DispatcherRunner,
    onConfirmAction: suspend () -> Unit,
    onDismissAction: suspend () -> Unit,
    onFavouriteAdded: (NavigationParams.AddFavourite) -> Unit,
    onFavouriteActions: (DomainFavourite) -> Unit
) : AddressViewModel(
    application = application,
    searchRepository = addressAutoCompleteHelper,
    addressLookup = addressLookup,
    bookingLoader = bookingLoader,
    addressSaver = addressSaver,
    resourceProvider = resourceProvider,
    onConfirmAction = onConfirmAction,
    onDismissAction = onDismissAction,
    onFavouriteAdded = onFavouriteAdded,
    onFavouriteActions = onFavouriteActions
)
