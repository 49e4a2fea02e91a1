/*
 * Runs a pickup/destination address picker: it loads the stored booking into a working copy,
 * searches suggestions while the user types, and writes each chosen address into whichever field
 * has focus. Typed text goes through toSearchItem and fetchSuggestions with a debounce, and the
 * results accumulate in suggestions, which is locked on every access because IO coroutines and UI
 * callbacks share it. onItemSelected resolves a row into an address, saves it through addressSaver
 * and moves focus on. Once both ends have coordinates, completeSelection saves and submits.
 * requestDismiss instead saves back the copy taken at load time, undoing the edits.
 */
package address.ui

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.LoadState
import autocomplete.AddressAutoCompleteHelper
import addressitems.AddressListModel
import addressitems.FavouriteItem
import addressitems.RecentItem
import addressitems.SuggestionItem
import addressdetails.FetchAddressDetailsUseCase
import dispatch.DispatcherRunner as ResourceProvider
import analytics.events.PickupDestinationViewedEvent
import app.address2.buildRow
import app.domain.loader.BookingLoader as BookingRepository
import app.domain.lookup.BookingLookupResult
import app.domain.update.BookingUpdaterAction as BookingSaver
import com.belronex.core.domain.model.booking.DomainBooking as Booking
import app.navigation.NavigationParams
import app.result.Result
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppString
import com.belronex.core.domain.model.address.AddressProvider
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.presentation.AddressFieldType
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listitems.ListItem
import ui.model.SearchItemCellModel
import ui.model.ToolbarModel
import model.ActionableTextModel
import icon.IconModel

/**
 * onConfirmAction runs after a submit and onDismissAction after the initial booking is restored,
 * both on Dispatchers.IO; when onFavouriteActions is null, favourite rows get a no-op actions
 * handler.
 */
open class AddressViewModel(
    application: Application,
    private val searchRepository: AddressAutoCompleteHelper,
    internal val addressLookup: FetchAddressDetailsUseCase,
    private val bookingLoader: BookingRepository,
    private val addressSaver: BookingSaver,
    internal val resourceProvider: ResourceProvider,
    internal val onConfirmAction: suspend () -> Unit,
    private val onDismissAction: suspend () -> Unit,
    private val onFavouriteAdded: ((NavigationParams.AddFavourite) -> Unit)?,
    private val onFavouriteActions: ((DomainFavourite) -> Unit)?
) : ViewModelBase(application) {

    /**
     * Invoked by saveAndNotifyInner only when a SuggestionItem selection completes the route;
     * recent and favourite selections never call it.
     */
    var pendingCallback: (() -> Unit)? = null
    /**
     * Snapshot taken by setAddresses; requestDismiss saves it back so edits made on this screen
     * are discarded.
     */
    private var initialAddresses = Booking()
    /**
     * Working booking; selections mutate its pickupAddress and destinationAddress in place, from
     * both the main thread and IO coroutines.
     */
    internal var addresses = Booking()

    // states
    internal var focusedField: AddressFieldType? = null
    /**
     * LiveData mirror of focusedField; postValue delivers it later, so code that needs the current
     * field reads focusedField directly.
     */
    private var field = MutableLiveData<AddressFieldType?>()
    val isPickupSelected: LiveData<Boolean> = field.map { it == AddressFieldType.PICKUP }
    val isDestinationSelected: LiveData<Boolean> = field.map { it == AddressFieldType.DESTINATION }
    /**
     * Shared Compose state: the cell model holds this same object, so writes from setAddresses,
     * completeSelection, clearFocusedAddress or onTextChanged show up without building a new
     * model.
     */
    internal var pickupValue: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    internal var destinationValue: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    /**
     * Rebuilt only when the pickup focus flag emits; the text itself updates through the shared
     * pickupValue.
     */
    val pickupState = MediatorLiveData<SearchItemCellModel>().apply {
        addSource(isPickupSelected) { isSelected ->
            value = toSearchItem(AddressFieldType.PICKUP, isSelected, pickupValue)
        }
    }
    val destinationState = MediatorLiveData<SearchItemCellModel>().apply {
        addSource(isDestinationSelected) { isSelected ->
            value = toSearchItem(AddressFieldType.DESTINATION, isSelected, destinationValue)
        }
    }
    val toolbarState = MutableLiveData<ToolbarModel>()
    private val suggestions = mutableListOf<AddressListModel>()
    /**
     * Holds the single in-flight suggestion fetch; each new fetch cancels the previous one so
     * stale results cannot overwrite newer ones.
     */
    private var suggestionsJob: Job? = null
    /**
     * Pending detail lookup for a suggestion without coordinates; a newer suggestion selection
     * cancels it so an older, slower lookup cannot fill the field afterwards.
     */
    private var selectionJob: Job? = null
    val suggestionItems = MutableLiveData<List<ListItem>>()
    var isGoogleResults = MutableLiveData<Boolean>()

    /**
     * The initial load passes map = true; every later refresh passes false.
     */
    override fun refresh() {
        dispatch(resourceProvider, PickupDestinationViewedEvent)
        refreshSuggestions(true)
    }

    /**
     * An empty search loads the default list without switching the screen to its loading state.
     */
    internal fun refreshSuggestions(map: Boolean) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            fetchAddressSuggestions(search = "", startLoading = false, map = map)
        }
    }

    /**
     * The booking passed in becomes the working object itself, while the stored copy stays
     * untouched for dismissal; this runs on the IO coroutine started by onReadyToLoadBooking.
     */
    private fun setAddresses(booking: Booking) {
        initialAddresses = booking.copy()
        addresses = booking
        pickupValue.value = TextFieldValue(addresses.pickupAddress?.description.orEmpty())
        updateToolbar()
        destinationValue.value = TextFieldValue(addresses.destinationAddress?.description.orEmpty())
        updateToolbar()
    }

    /**
     * Acts only on a change. A null value picks the field automatically, so with PICKUP focused
     * and a pickup already set, switchField(null) moves focus to DESTINATION.
     */
    fun switchField(value: AddressFieldType? = null) {
        if (focusedField != value) {
            refreshSuggestions(false)
            updateFocusedField(value)
            field.postValue(focusedField)
        }
    }

    // Without an explicit field, the pickup is edited until it is set, then the destination.
    private fun updateFocusedField(type: AddressFieldType?) {
        focusedField = type
            ?: if (addresses.pickupAddress == null) AddressFieldType.PICKUP else AddressFieldType.DESTINATION
    }

    /**
     * Unlike switchField this always posts and reloads the booking; the load is asynchronous, so a
     * null type is resolved against the addresses held before the load finishes.
     */
    fun onFieldSelected(type: AddressFieldType?) {
        updateFocusedField(type)
        field.postValue(focusedField)
        onReadyToLoadBooking()
        updateToolbar()
    }

    /**
     * Only a Pending lookup restores the stored booking; any other result resets both fields to an
     * empty Booking.
     */
    internal fun onReadyToLoadBooking() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = bookingLoader.load()) {
                is BookingLookupResult.Pending -> setAddresses(result.booking)
                else -> setAddresses(Booking())
            }
        }
    }

    /**
     * The cancel comes before the checks, so even a skipped query stops a pending search. Nothing
     * is searched once both ends have coordinates, or when the text equals the focused address's
     * current description.
     */
    internal fun fetchSuggestions(q: String) {
        suggestionsJob?.cancel()
        if (hasCoordinates()) return
        val oldText = when (focusedField) {
            AddressFieldType.PICKUP -> addresses.pickupAddress?.description
            AddressFieldType.DESTINATION -> addresses.destinationAddress?.description
            null -> null
        }
        if (q == oldText) return
        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            // Debounce: each keystroke cancels the job during this delay, so typing "a" then "ab"
            // within 350 ms searches only "ab".
            delay(350)
            fetchAddressSuggestions(q, true, false)
        }
    }

    private suspend fun fetchAddressSuggestions(search: String, startLoading: Boolean, map: Boolean) {
        // screen states: 2 while loading, 3 when nothing was found, 0 with results, 1 on failure
        if (startLoading) {
            setLoadingState(2)
        }
        when (val result = searchRepository.fetchSuggestions(search, map)) {
            is Result.Failure -> setLoadingState(LoadState.Error)
            is Result.Success -> {
                if (result.value.items.isNullOrEmpty()) {
                    setLoadingState(3)
                } else {
                    setLoadingState(LoadState.Loaded)
                }
                // Results are appended, replacing only entries with the same id, so earlier result
                // lists stay resolvable by id until clearFocusedAddress or requestSubmitAddresses
                // empties the list.
                synchronized(suggestions) {
                    // Example: held [A, B] and new items [B', C] give [A, B', C], while the rows
                    // shown are built from [B', C] only.
                    suggestions.removeAll { old -> result.value.items.any { it.id == old.id } }
                    suggestions.addAll(result.value.items)
                }
                isGoogleResults.postValue(result.value.provider == AddressProvider.GOOGLE)
                suggestionItems.postValue(buildSuggestionItems(result.value.items))
            }
        }
    }

    /**
     * Rows for which buildRow returns null are dropped; only favourites get an actions handler,
     * and only when onFavouriteActions exists.
     */
    private fun buildSuggestionItems(entries: List<AddressListModel>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        for (entry in entries) {
            val model = buildRow(
                getApplication(),
                entry,
                ::onItemSelected,
                ::onAddFavourite,
                if (entry is FavouriteItem && onFavouriteActions != null) {
                    ::onActionsSelected
                } else {
                    { _ -> }
                }
            )
            if (model != null) {
                items.add(model)
            }
        }
        return items
    }

    /**
     * Ids not found in suggestions, and non-favourite entries, are ignored.
     */
    private fun onActionsSelected(eventId: String) {
        findSuggestionById(eventId)?.let { suggestion ->
            if (suggestion is FavouriteItem) {
                onFavouriteActions?.invoke(suggestion.favourite)
            }
        }
    }

    private fun onAddFavourite(type: DomainFavouriteType) {
        val params = NavigationParams.AddFavourite(type)
        onFavouriteAdded?.invoke(params)
    }

    /**
     * The row's id is resolved against every held suggestion, not only the rows on screen; an
     * unknown id does nothing.
     */
    private fun onItemSelected(eventId: String) {
        val model = findSuggestionById(eventId) ?: return
        when (model) {
            is SuggestionItem -> {
                selectionJob?.cancel()
                // A suggestion with coordinates is applied immediately; without them, its details
                // are fetched by id first.
                if (model.address.coordinates != null) {
                    synchronized(suggestions) {
                        suggestions.asSequence()
                            .firstOrNull { it.id == model.id }
                    } ?: return
                    if (focusedField == AddressFieldType.PICKUP) {
                        addresses.pickupAddress = model.address
                    } else {
                        addresses.destinationAddress = model.address
                    }
                    viewModelScope.launch(Dispatchers.IO) {
                        saveAndNotifyInner()
                    }
                } else {
                    selectionJob = viewModelScope.launch(Dispatchers.IO) {
                        // A failed lookup leaves the addresses unchanged and ends without
                        // notifying anyone.
                        val details = (addressLookup.execute(model.id) as? Result.Success)?.value ?: return@launch
                        if (focusedField == AddressFieldType.PICKUP) {
                            addresses.pickupAddress = details
                        } else {
                            addresses.destinationAddress = details
                        }
                        saveAndNotifyInner()
                    }
                }
            }

            is RecentItem -> {
                // Recent and favourite addresses are applied as they are, with no lookup; the save
                // runs independently of the one completeSelection may start.
                if (focusedField == AddressFieldType.PICKUP) {
                    addresses.pickupAddress = model.item.address
                } else {
                    addresses.destinationAddress = model.item.address
                }
                viewModelScope.launch(Dispatchers.IO) {
                    addressSaver.update(addresses)
                }
                switchField(null)
                completeSelection()
            }

            is FavouriteItem -> {
                if (focusedField == AddressFieldType.PICKUP) {
                    addresses.pickupAddress = model.favourite.address
                } else {
                    addresses.destinationAddress = model.favourite.address
                }
                viewModelScope.launch(Dispatchers.IO) {
                    addressSaver.update(addresses)
                }
                switchField(null)
                completeSelection()
            }

            else -> Unit
        }
    }

    /**
     * When the route is complete, completeSelection has already launched the save and the submit,
     * so only pendingCallback runs here; otherwise the partial booking is saved.
     */
    internal suspend fun saveAndNotifyInner() {
        switchField(null)
        if (completeSelection()) {
            pendingCallback?.invoke()
        } else {
            addressSaver.update(addresses)
        }
    }

    /**
     * Empties the suggestion rows, clears the focused field's address and text, then reloads the
     * defaults; with no focused field only the list is reset.
     */
    internal fun clearFocusedAddress() {
        synchronized(suggestions) {
            suggestions.clear()
            suggestionItems.postValue(buildSuggestionItems(suggestions))
        }
        when (focusedField) {
            AddressFieldType.PICKUP -> {
                addresses.pickupAddress = null
                pickupValue.value = TextFieldValue("")
                updateToolbar()
            }
            AddressFieldType.DESTINATION -> {
                addresses.destinationAddress = null
                destinationValue.value = TextFieldValue("")
                updateToolbar()
            }
            null -> Unit
        }
        refreshSuggestions(false)
        setLoadingState(LoadState.Loaded)
    }

    /**
     * The list is cleared before confirming, so suggestions that were held cannot be resolved
     * after submission.
     */
    private fun requestSubmitAddresses() {
        synchronized(suggestions) {
            suggestions.clear()
            suggestionItems.postValue(buildSuggestionItems(suggestions))
        }
        viewModelScope.launch(Dispatchers.IO) {
            onConfirmAction()
        }
    }

    /**
     * Writes the addresses' descriptions back into both text fields. The update is awaited before
     * the submit because both run in order inside one coroutine; the return value tells the caller
     * whether that submission was started.
     */
    private fun completeSelection(): Boolean {
        pickupValue.value = TextFieldValue(addresses.pickupAddress?.description.orEmpty())
        updateToolbar()
        destinationValue.value = TextFieldValue(addresses.destinationAddress?.description.orEmpty())
        updateToolbar()
        val hasCoords = hasCoordinates()
        if (hasCoords) {
            viewModelScope.launch(Dispatchers.IO) {
                addressSaver.update(addresses)
                requestSubmitAddresses()
            }
        }
        return hasCoords
    }

    /**
     * Both ends need coordinates; this gates the OK action, further searching and submission.
     */
    private fun hasCoordinates(): Boolean {
        return addresses.pickupAddress?.coordinates != null && addresses.destinationAddress?.coordinates != null
    }

    private fun findSuggestionById(id: String): AddressListModel? {
        return synchronized(suggestions) { suggestions.find { it.id == id } }
    }

    /**
     * Clears focus and saves initialAddresses rather than the working copy, then calls the dismiss
     * action.
     */
    override fun requestDismiss() {
        focusedField = null
        field.postValue(null)
        viewModelScope.launch(Dispatchers.IO) {
            addressSaver.update(initialAddresses)
            onDismissAction()
        }
    }

    /**
     * The favourite actions sheet was closed: a favourite edited or deleted there changes the
     * list, so the default suggestions are fetched again.
     */
    fun onFavouriteActionStateChanged(isEdited: Boolean, isDeleted: Boolean) {
        if (isEdited || isDeleted) {
            refreshSuggestions(false)
        }
    }

    /**
     * The OK action exists only when the route is complete, so each address change must call this
     * for the button to appear or disappear.
     */
    internal fun updateToolbar() {
        val navIcon = IconModel(
            drawableRes = R.drawable.ic_arrow_left,
            onClick = { requestDismiss() }
        )
        val menuItem = if (hasCoordinates()) {
            ActionableTextModel(
                title = getAppString(R.string.generic_menu_ok),
                enabled = true,
                onClick = {
                    requestSubmitAddresses()
                }
            )
        } else {
            null
        }
        toolbarState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = navIcon,
                toolbarAction = menuItem
            )
        )
    }

    /**
     * Clearing acts on focusedField, which onFocus normally sets to this cell's type before the
     * user can clear it.
     */
    private fun toSearchItem(
        type: AddressFieldType,
        isSelected: Boolean,
        value: MutableState<TextFieldValue>
    ): SearchItemCellModel {
        return SearchItemCellModel(
            isFocused = isSelected,
            hint = getAppString(when (type == AddressFieldType.PICKUP) {
                true -> R.string.generic_pickup
                else -> R.string.generic_destination
            }),
            text = value,
            onTextChanged = {
                value.value = it
                fetchSuggestions(it.text)
            },
            onFocus = {
                switchField(type)
            },
            onClear = {
                clearFocusedAddress()
            }
        )
    }
}
