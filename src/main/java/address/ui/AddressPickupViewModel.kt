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
 * Holds nothing beyond the base class: each dependency and callback passes straight through to
 * AddressViewModel, so pickup behaviour is whatever the base class does with them.
 */
class AddressPickupViewModel(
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
