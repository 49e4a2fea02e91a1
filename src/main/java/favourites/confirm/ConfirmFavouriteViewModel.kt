/*
 * Holds the confirm-favourite screen's state as LiveData that the layout binds to. setFavourite,
 * or initialise with its arguments swapped, stores the type and address and fills in the title,
 * icon, address text, default display name and error text. After that, validateName gates saving
 * for CUSTOM favourites only, and saveFavourite hands the stored type and address to
 * SaveFavouriteHandler, which writes its outcome back into this object's LiveData. Closing and
 * post-save work go through the injected callbacks.
 */
package favourites.confirm

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.getAppDrawable
import app.ui.getAppString
import app.ui.getFormattedString
import app.event.Event
import dispatch.DispatcherRunner
import analytics.events.FavouriteAddViewedEvent
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.domain.model.favourites.DomainFavouriteType.CUSTOM
import com.belronex.core.domain.model.favourites.DomainFavouriteType.HOME
import com.belronex.core.domain.model.favourites.DomainFavouriteType.WORK
import com.sixfiveninetaxis.passengerapp.R
import favourites.usecase.SaveFavouriteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import validation.NameValidator

/**
 * onSaveSuccess is called from SaveFavouriteHandler's coroutine on Dispatchers.IO, so it runs off
 * the main thread; configRepository is used here only to dispatch analytics events.
 */
abstract class ConfirmFavouriteViewModel(
    application: Application,
    val saveFavouriteUseCase: SaveFavouriteUseCase,
    @JvmField val onClose: () -> Unit,
    val onSaveSuccess: () -> Unit,
    val configRepository: DispatcherRunner,
    val nameValidator: NameValidator
) : ViewModelBase(application) {

    /**
     * Both stay null until setFavourite runs; while either is null, saveFavourite does nothing.
     */
    var favouriteType: DomainFavouriteType? = null
    var address: DomainAddress? = null

    val headerTitle: MutableLiveData<String> = MutableLiveData<String>()
    val iconDrawable: MutableLiveData<Drawable> = MutableLiveData<Drawable>()
    val addressText: MutableLiveData<String> = MutableLiveData<String>()
    val displayName: MutableLiveData<String> = MutableLiveData<String>()
    val nameError: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * These start false, so the error stays hidden and saving stays off until setFavourite posts
     * real values.
     */
    val nameErrorVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val isCustomType: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Posted by SaveFavouriteHandler after a successful save; the fragment's observer then reports
     * a saved result.
     */
    val saveSuccessEvent = MutableLiveData<Event<SaveSuccess>>()

    override fun requestDismiss() {
        onClose()
    }

    fun setFavourite(type: DomainFavouriteType, address: DomainAddress) {
        this.favouriteType = type
        this.address = address
        // postValue defers each update to the main thread, so observers see these values only
        // after this method returns.
        setLoadingState(LoadState.Loaded)
        // Save starts enabled for every type, even CUSTOM with its blank default name; only
        // validateName turns it off.
        saveEnabled.postValue(true)
        nameErrorVisible.postValue(false)
        isCustomType.postValue(type == CUSTOM)
        // The error text is prepared here but shows only once validateName sets nameErrorVisible
        // to true.
        nameError.postValue(getFormattedString(R.string.favourite_detail_screen_name_error, "30"))
        headerTitle.postValue(
            when (type) {
                HOME -> getAppString(R.string.favourite_add_screen_title_home)
                WORK -> getAppString(R.string.favourite_add_screen_title_work)
                CUSTOM -> getAppString(R.string.favourite_add_screen_title_custom)
            }
        )
        iconDrawable.postValue(
            when (type) {
                HOME -> getAppDrawable(R.drawable.ic_home)
                WORK -> getAppDrawable(R.drawable.ic_business)
                CUSTOM -> getAppDrawable(R.drawable.ic_favourites)
            }
        )
        addressText.postValue(address.description)
        displayName.postValue(
            when (type) {
                HOME -> getAppString(R.string.favourite_display_name_home)
                WORK -> getAppString(R.string.favourite_display_name_work)
                // CUSTOM starts blank; displayName.value is the name SaveFavouriteHandler later
                // passes to the use case.
                CUSTOM -> ""
            }
        )
    }

    /** Sets up the screen for the address and type the confirm step was opened with. */
    fun initialise(address: DomainAddress, type: DomainFavouriteType) = setFavourite(type, address)

    fun saveFavourite() {
        val type = favouriteType
        val address = address
        if (type != null && address != null) {
            // Each tap builds a new handler, and each call launches its own save coroutine.
            SaveFavouriteHandler(this).invoke(type, address)
        }
    }

    fun validateName(name: String) {
        // HOME and WORK names are never checked, so typing never changes their save state.
        if (favouriteType == CUSTOM) {
            when (nameValidator.validate(name)) {
                is Result.Success -> {
                    nameErrorVisible.postValue(false)
                    saveEnabled.postValue(true)
                }
                is Result.Failure -> {
                    nameErrorVisible.postValue(true)
                    saveEnabled.postValue(false)
                }
            }
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // The fragment calls this from onResume, so the viewed event is dispatched on every
            // resume, not just the first.
            configRepository.dispatch(FavouriteAddViewedEvent)
        }
    }
}
