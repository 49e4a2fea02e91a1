/*
 * Backs an address search screen. Each text change launches a background suggestion fetch, and its
 * results are stored in currentSuggestions, turned into list rows and posted to LiveData. A row
 * tap looks its item up by ID and applies that item's address, which updates the query text and
 * then calls the subclass's saveSelectedAddress. Fetches run on Dispatchers.IO, so values are
 * posted, and the shared suggestion list is guarded by synchronizing on the list itself.
 */
package app.search

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address2.buildRow
import app.ui.LoadState
import autocomplete.AddressAutoCompleteHelper
import addressitems.AddressListModel
import addressitems.FavouriteItem
import addressitems.RecentItem
import addressitems.SuggestionItem
import icon.IconModel
import listitems.ListItem
import app.navigation.NavigationParams
import app.result.Result
import app.ui.ViewModelBase
import app.ui.getAppString
import addressdetails.FetchAddressDetailsUseCase
import com.belronex.core.domain.model.address.AddressProvider
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.model.SearchItemCellModel
import ui.model.ToolbarModel

/**
 * Reusable search implementation, handling suggestions and selection of items
 */
public abstract class SearchAddressViewModel(
    application: Application,
    private val addressAutoCompleteHelper: AddressAutoCompleteHelper,
    internal val fetchAddressSuggestionsDetailsUseCase: FetchAddressDetailsUseCase,
    internal val onDismiss: () -> Unit,
    private val onAddFavourite: ((NavigationParams.AddFavourite) -> Unit)?,
    private val onFavouriteSelected: ((DomainFavourite) -> Unit)?,
) : ViewModelBase(application) {

    /**
     * Holds the last applied address and is set only by applySelectedAddress.
     */
    internal var selectedAddress: DomainAddress? = null
    /**
     * Accumulates fetched items so that row callbacks, which carry only an ID, can resolve back to
     * their model; all access is synchronized because IO coroutines write to it.
     */
    internal val currentSuggestions: MutableList<AddressListModel> = mutableListOf()
    /**
     * Holds the latest typed-query fetch, which is cancelled when the text changes again.
     */
    internal var suggestionsJob: Job? = null
    /**
     * Holds the pending details lookup for a suggestion that has no coordinates.
     */
    private var detailsJob: Job? = null

    /**
     * Address returned alongside the latest suggestions
     */
    val resolvedAddress: MutableLiveData<AddressProvider?> = MutableLiveData()

    /**
     * Current search input
     */
    public val queryState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    /**
     * These LiveData fields are posted from background coroutines and observed by the screen.
     */
    public val screenState: MutableLiveData<ToolbarModel> = MutableLiveData()
    public val searchState: MutableLiveData<SearchItemCellModel> = MutableLiveData()
    public val suggestions: MutableLiveData<List<ListItem>> = MutableLiveData()

    /**
     * Indicates the title of the current screen
     * @return Title shown in the toolbar
     */
    abstract fun getScreenTitle(): String

    /**
     * Called by [refresh] before suggestions are fetched again
     */
    protected abstract fun clearSuggestions()

    /**
     * Saves the currently selected address
     */
    protected abstract suspend fun saveSelectedAddress()

    /**
     * Clears through the subclass, then fetches with an empty query and with current location
     * enabled.
     */
    override fun refresh() {
        clearSuggestions()
        refreshSuggestions(true)
    }

    internal suspend fun fetchAddressSuggestions(
        query: String?,
        clearPrevious: Boolean,
        useCurrentLocation: Boolean
    ) {
        // Only typed queries set the loading state up front; background refreshes keep the current
        // UI until results arrive.
        if (clearPrevious) {
            setLoadingState(2)
        }

        val result = addressAutoCompleteHelper.fetchSuggestions(
            query,
            useCurrentLocation
        )

        when (result) {
            is Result.Success -> {
                val data = result.value
                if (data.items.isNullOrEmpty()) {
                    setLoadingState(3)
                } else {
                    setLoadingState(LoadState.Loaded)
                }

                // New items are appended rather than replacing earlier ones, so IDs from previous
                // fetches stay resolvable.
                synchronized(currentSuggestions) { currentSuggestions.addAll(data.items) }
                resolvedAddress.postValue(data.provider)
                suggestions.postValue(
                    buildSuggestionItems(data.items)
                )
            }
            is Result.Failure -> {
                setLoadingState(LoadState.Error)
            }
        }
    }

    /**
     * Rows for which buildRow returns null are dropped. The actions callback is wired only for
     * favourites and only when a favourite handler exists; otherwise a lambda that ignores the ID
     * is passed.
     */
    internal fun buildSuggestionItems(data: List<AddressListModel>): List<ListItem> {
        return data.mapNotNull {
            buildRow(
                getApplication(),
                it,
                this::onItemSelected,
                this::onAddFavourite,
                if (it is FavouriteItem &&
                    onFavouriteSelected != null
                ) this::onActionsSelected else { _ -> }
            )
        }
    }

    /**
     * Returns the first match, so if the same ID was stored by several fetches, the earliest copy
     * wins.
     */
    protected fun findSuggestionById(id: String): AddressListModel? {
        return synchronized(currentSuggestions) { currentSuggestions.firstOrNull { it.id == id } }
    }

    /**
     * The search cell shares queryState, so text set by applySelectedAddress appears in the field,
     * and the toolbar's back arrow calls dismiss.
     */
    open fun publishState() {
        screenState.postValue(
            ToolbarModel(
                title = getScreenTitle(),
                toolbarNavigationIconModel = IconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = this::dismiss
                )
            )
        )
        searchState.postValue(
            SearchItemCellModel(
                text = queryState,
                hint = getAppString(R.string.addresses_screen_hint_addresses),
                onTextChanged = { onTextChanged(it.text, 0) },
                onClear = this::onCrossPressed
            )
        )
    }

    /**
     * Set the current address selected in the [DomainAddress] format
     * @param address [DomainAddress] model to use as active selection
     */
    open suspend fun applySelectedAddress(address: DomainAddress) {
        // Update our current selection
        selectedAddress = address

        // Update our UI data but do not reload suggestions
        queryState.value = TextFieldValue(
            text = selectedAddress?.description ?: queryState.value.text
        )

        // Propagate the selected address
        saveSelectedAddress()
    }

    /**
     * Fetches with an empty query without cancelling the typed-query job or showing the loading
     * state, and by default without current location.
     */
    public fun refreshSuggestions(
        useCurrentLocation: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAddressSuggestions(
                query = "",
                clearPrevious = false,
                useCurrentLocation = useCurrentLocation
            )
        }
    }

    open fun dismiss() {
        onDismiss.invoke()
    }

    /**
     * Every text change cancels the previous typed fetch and starts its own; each completed fetch
     * appends to the stored suggestions and posts its own list.
     */
    private fun onTextChanged(
        text: CharSequence,
        heightChange: Int
    ) {
        // Cancelling first keeps only the newest text's fetch tracked in suggestionsJob.
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            fetchAddressSuggestions(
                query = text.toString(),
                clearPrevious = true,
                useCurrentLocation = false
            )
        }
    }

    /**
     * refresh already fetches with current location, so a second fetch without it follows.
     */
    private fun onCrossPressed() {
        refresh()
        refreshSuggestions()
    }

    /**
     * Resolves the tapped ID against the stored suggestions; unknown IDs and unhandled item types
     * are ignored.
     */
    private fun onItemSelected(id: String) {
        val suggestion =
            findSuggestionById(id)
        if (suggestion != null) {
            when (suggestion) {
                is SuggestionItem -> {
                    // Only one details lookup is kept pending, and any tap on a suggestion cancels
                    // the previous one.
                    detailsJob?.cancel()
                    // Suggestions without coordinates need a details lookup first; a failed lookup
                    // sets the error state and leaves the selection unchanged.
                    if (suggestion.address.coordinates == null) {
                        detailsJob = viewModelScope.async(Dispatchers.IO) {
                            val details = fetchAddressSuggestionsDetailsUseCase.execute(suggestion.id)
                            if (details is Result.Success) applySelectedAddress(details.value) else setLoadingState(LoadState.Error)
                        }
                    } else {
                        viewModelScope.launch(Dispatchers.IO) {
                            applySelectedAddress(suggestion.address)
                        }
                    }
                }
                is FavouriteItem -> {
                    // Favourites and recents already carry full addresses and are applied
                    // directly.
                    viewModelScope.launch(Dispatchers.IO) {
                        applySelectedAddress(suggestion.favourite.address)
                    }
                }
                is RecentItem -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        applySelectedAddress(suggestion.item.address)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Wraps the favourite type in navigation params, and does nothing when no handler was
     * supplied.
     */
    private fun onAddFavourite(type: DomainFavouriteType) {
        onAddFavourite?.invoke(NavigationParams.AddFavourite(type))
    }

    private fun onActionsSelected(id: String) {
        val item =
            findSuggestionById(id)
        // Only favourites reach the handler, and only when one was supplied.
        if (item != null && item is FavouriteItem) {
            onFavouriteSelected?.invoke(item.favourite)
        }
    }
}
