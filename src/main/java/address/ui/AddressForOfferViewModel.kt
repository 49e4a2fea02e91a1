package address.ui

import android.app.Application
import autocomplete.AddressAutoCompleteHelper
import dispatch.DispatcherRunner
import app.booking.BookingRepository
import addressdetails.FetchAddressDetailsUseCase
import app.navigation.NavigationParams
import app.search.SearchRepository
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Adds no state or behaviour of its own: every dependency and callback is forwarded unchanged to
 * AddressViewModel, so confirm, dismiss and favourite handling all come from the base class.
 */
class AddressForOfferViewModel(
    application: Application,
    addressAutoCompleteHelper: AddressAutoCompleteHelper,
    addressLookup: FetchAddressDetailsUseCase,
    searchRepository: SearchRepository,
    bookingLoader: BookingRepository,
    resourceProvider: DispatcherRunner,
    onConfirmAction: suspend () -> Unit,
    onDismissAction: suspend () -> Unit,
    onFavouriteAdded: (NavigationParams.AddFavourite) -> Unit,
    onFavouriteActions: (DomainFavourite) -> Unit
) : AddressViewModel(
    application = application,
    addressAutoCompleteHelper = addressAutoCompleteHelper,
    addressLookup = addressLookup,
    searchRepository = searchRepository,
    bookingLoader = bookingLoader,
    resourceProvider = resourceProvider,
    onConfirmAction = onConfirmAction,
    onDismissAction = onDismissAction,
    onFavouriteAdded = onFavouriteAdded,
    onFavouriteActions = onFavouriteActions
)
