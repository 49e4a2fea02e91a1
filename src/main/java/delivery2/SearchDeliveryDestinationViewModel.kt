/*
 * Specializes the shared address-search screen for picking a delivery destination. It supplies the
 * destination title. When an address is chosen, it hands the address to the select-address use
 * case, tells the caller, then closes the screen. Its suggestion-clearing hook only sends the
 * destination-viewed analytics event through the dispatcher runner.
 */
package delivery2

import android.app.Application
import analytics.events.DeliveryFormDestinationViewedEvent
import app.search.SearchAddressViewModel
import app.ui.dispatch
import app.ui.getAppString
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.sixfiveninetaxis.passengerapp.R
import autocomplete.AddressAutoCompleteHelper
import addressdetails.FetchAddressDetailsUseCase
import dispatch.DispatcherRunner
import app.navigation.NavigationParams
import app.address.SelectAddressUseCase

class SearchDeliveryDestinationViewModel(
    application: Application,
    autoCompleteHelper: AddressAutoCompleteHelper,
    fetchDetailsUseCase: FetchAddressDetailsUseCase,
    onDismiss: () -> Unit,
    onAddFavourite: (NavigationParams.AddFavourite) -> Unit,
    onFavouriteSelected: (DomainFavourite) -> Unit,
    private val addressSearchRepository: DispatcherRunner,
    private val selectAddressUseCase: SelectAddressUseCase,
    private val onSelected: () -> Unit
) : SearchAddressViewModel(
    application,
    autoCompleteHelper,
    fetchDetailsUseCase,
    onDismiss,
    onAddFavourite,
    onFavouriteSelected
) {

    override fun getScreenTitle(): String {
        return getAppString(R.string.delivery_form_destination_title)
    }

    /**
     * The suspending use-case call finishes before onSelected fires, and onDismiss runs last, so
     * the screen stays open until both have run.
     */
    override suspend fun saveSelectedAddress() {
        selectAddressUseCase.invoke(selectedAddress)
        onSelected.invoke()
        onDismiss.invoke()
    }

    /**
     * The base implementation is not called; this override only dispatches the analytics event.
     */
    override fun clearSuggestions() {
        dispatch(addressSearchRepository, DeliveryFormDestinationViewedEvent)
    }
}
