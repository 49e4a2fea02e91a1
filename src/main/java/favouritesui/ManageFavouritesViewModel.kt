package favouritesui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.ManageFavouritesNavigation
import params.NavigationParamsSource
import flowbase.BaseFlowViewModel

/**
 * View model of the manage favourites flow activity. It holds no screen state of its own: on load it hands the params the
 * activity was opened with to the manage favourites coordinator, which shows the favourites.
 */
class ManageFavouritesViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: ManageFavouritesNavigation
) : LoadableViewModel(
    application,
    object : NavigationParamsSource {
        override fun getParams(): Result<NavigationParams> = getNavigationParamsUseCase.getNavigationParams()
    },
    { params -> navigation(params) }
), BaseFlowViewModel {

    /** The address picked on the flow's address screen. */
    override val selectedAddress = MutableLiveData<DomainAddress>()

    /** The favourite the edit screens work on. */
    val selectedFavourite = MutableLiveData<DomainFavourite>()

    /** Starts the flow once; later calls (after recreation) do nothing. */
    fun load() = loadIfPending()
}
