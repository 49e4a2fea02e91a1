package favouritesui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.params.NavigationParamsUseCase
import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.ManageFavouritesNavigation

/**
 * View model of the manage favourites flow activity, as the add flow's: on load it hands the params
 * the activity was opened with to the manage favourites coordinator, which shows the flow's screen.
 */
class ManageFavouritesViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: ManageFavouritesNavigation
) : AddFavouriteViewModel(application, getNavigationParamsUseCase, navigation) {

    /** The favourite the edit screens work on. */
    val selectedFavourite = MutableLiveData<DomainFavourite>()

    /** The favourite the edit screens work on, as the delete confirmation reads it. */
    val favourite: LiveData<DomainFavourite> get() = selectedFavourite
}
