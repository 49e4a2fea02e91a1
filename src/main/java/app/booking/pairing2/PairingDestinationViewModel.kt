/*
 * Address-search screen built on SearchAddressViewModel, passing most constructor arguments
 * straight to it and overriding only the title, save and clear steps. Saving hands the chosen
 * address to destinationRepository and then runs the onPaired and onDismiss callbacks.
 */
package app.booking.pairing2

import android.app.Application
import autocomplete.AddressAutoCompleteHelper
import analytics.events.PairPayDestinationScreenViewedEvent
import app.search.SearchAddressViewModel
import app.ui.dispatch
import app.ui.getAppString
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.sixfiveninetaxis.passengerapp.R
import addressdetails.FetchAddressDetailsUseCase
import dispatch.DispatcherRunner
import app.navigation.NavigationParams
import destination.DestinationRepository

class PairingDestinationViewModel(
    appContext: Application,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchAddressDetailsUseCase: FetchAddressDetailsUseCase,
    onDismiss: () -> Unit,
    onNavigate: (NavigationParams.AddFavourite) -> Unit,
    onFavouriteSelected: (fave: DomainFavourite) -> Unit,
    private val pairingRepository: DispatcherRunner,
    private val destinationRepository: DestinationRepository,
    private val onPaired: () -> Unit
) : SearchAddressViewModel(
    application = appContext,
    addressAutoCompleteHelper = autoCompleteHelper,
    fetchAddressSuggestionsDetailsUseCase = fetchAddressDetailsUseCase,
    onDismiss = onDismiss,
    onAddFavourite = onNavigate,
    onFavouriteSelected = onFavouriteSelected
) {
    /**
     * The title comes from the pair_pay_destination_screen_title string resource.
     */
    override fun getScreenTitle(): String {
        return getAppString(R.string.pair_pay_destination_screen_title)
    }

    /**
     * Order matters: the destination is stored before onPaired runs, and onDismiss closes the
     * screen last; if saveDestination throws, neither callback is called.
     */
    override suspend fun saveSelectedAddress() {
        destinationRepository.saveDestination(selectedAddress)
        onPaired()
        onDismiss()
    }

    /**
     * This override dispatches PairPayDestinationScreenViewedEvent through pairingRepository and
     * leaves suggestion state untouched.
     */
    override fun clearSuggestions() {
        dispatch(pairingRepository, PairPayDestinationScreenViewedEvent)
    }
}
