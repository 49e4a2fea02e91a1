/*
 * Backs the favourites settings screen. refresh fetches the favourites off the main thread, sorts
 * them and posts them to favourites, which favouritesList turns into display rows. Each click
 * sends an analytics event in the background and calls the onAdd or onEdit callback straight away,
 * and leaving always goes through onBack.
 */
package favouritessettings

import analytics.events.CreateFavouriteSelectedEvent
import analytics.events.FavouriteAddressEditSelectedEvent
import analytics.events.FavouriteHomeEditSelectedEvent
import analytics.events.FavouriteWorkEditSelectedEvent
import analytics.events.FavouritesSettingsViewedEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.favourites.usecase.FetchFavouritesUseCase
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.getAppString
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The favourites part of the settings: lists the user's favourites (home and work first), opens
 * one to edit it, and opens creating a new one.
 */
class FavouritesSettingsViewModel(
    application: Application,
    private val fetchFavouritesUseCase: FetchFavouritesUseCase,
    private val onAdd: () -> Unit,
    private val onEdit: (DomainFavourite) -> Unit,
    private val onBack: () -> Unit,
    private val analytics: DispatcherRunner
) : ViewModelBase(application) {

    /**
     * Starts empty, so favouritesList holds just the add row until the first successful fetch.
     */
    val favourites = MutableLiveData<List<DomainFavourite>>(emptyList())

    /** One row of the settings list: a favourite (a click opens its edit screen) or adding a new one. */
    class Row(val title: String, val subtitle: String, val onClick: () -> Unit)

    /** The rows the settings screen's adapter reads: the favourites, then adding one. */
    val favouritesList: LiveData<List<Row>> = favourites.map { list ->
        list.map { favourite ->
            val title = when (favourite.type) {
                // The home and work rows show fixed display names; only custom favourites show
                // their saved name.
                DomainFavouriteType.HOME -> getAppString(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> getAppString(R.string.favourite_display_name_work)
                DomainFavouriteType.CUSTOM -> favourite.name
            }
            // A null description gives an empty subtitle. Each row's click captures its own
            // favourite, so e.g. two favourites give three rows, the last being the add row.
            Row(title, favourite.address.description.orEmpty()) { onFavouriteClick(favourite) }
        } + Row(getAppString(R.string.favourite_add_screen_title_custom), "") { onAddFavouriteClick() }
    }

    /** Leaves the settings screen (the toolbar's back arrow). */
    @JvmField
    val onNavigateBack: () -> Unit = onBack

    /**
     * The favourites are refetched on every call; a failure leaves the previously posted list in
     * place.
     */
    override fun refresh() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            // Sent on every refresh, in the same coroutine and ahead of the fetch.
            analytics.dispatch(FavouritesSettingsViewedEvent)
            when (val result = fetchFavouritesUseCase()) {
                is Result.Success -> {
                    // postValue is needed because this runs on an IO thread. sortedBy is stable,
                    // so favourites of the same type keep their fetched order.
                    favourites.postValue(result.value.sortedBy { it.type.ordinal })
                    // State 3 for an empty list, otherwise 0.
                    setLoadingState(if (result.value.isEmpty()) 3 else 0)
                }
                is Result.Failure -> setLoadingState(LoadState.Error)
            }
        }
    }

    /**
     * Does the same as onNavigateBack.
     */
    override fun requestDismiss() = onBack()

    fun onAddFavouriteClick() {
        // The event is sent in its own coroutine, so onAdd does not wait for it.
        viewModelScope.launch(Dispatchers.IO) { analytics.dispatch(CreateFavouriteSelectedEvent) }
        onAdd()
    }

    fun onFavouriteClick(favourite: DomainFavourite) {
        // Exhaustive over the type, so a new favourite type needs its own event here.
        val event = when (favourite.type) {
            DomainFavouriteType.HOME -> FavouriteHomeEditSelectedEvent
            DomainFavouriteType.WORK -> FavouriteWorkEditSelectedEvent
            DomainFavouriteType.CUSTOM -> FavouriteAddressEditSelectedEvent
        }
        viewModelScope.launch(Dispatchers.IO) { analytics.dispatch(event) }
        // Called immediately, without waiting for the event to be sent.
        onEdit(favourite)
    }
}
