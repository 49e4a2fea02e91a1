package favouritesui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import com.belronex.core.domain.model.address.DomainAddress
import params.NavigationParamsSource
import flowbase.BaseFlowViewModel

/**
 * View model of the add favourite flow activity. It holds no screen state of its own: on load it hands the params the
 * activity was opened with to the add favourite coordinator, which opens the address step.
 */
open class AddFavouriteViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: suspend (NavigationParams?) -> Unit
) : LoadableViewModel(
    application,
    object : NavigationParamsSource {
        override fun getParams(): Result<NavigationParams> = getNavigationParamsUseCase.getNavigationParams()
    },
    { params -> navigation(params) }
), BaseFlowViewModel {

    /** The address picked on the flow's address screen. */
    override val selectedAddress = MutableLiveData<DomainAddress>()

    /** Starts the flow once; later calls (after recreation) do nothing. */
    fun load() = loadIfPending()
}
