package paymentsui

import android.app.Application
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.LoadableViewModel
import navigation.AddPaymentMethodNavigation
import params.NavigationParamsSource

/**
 * View model of the add payment method activity. It holds no screen state of its own: on start it
 * hands the navigation params the activity was opened with to the flow's coordinator (through
 * navigation), which shows the card form.
 */
class AddPaymentMethodFlowViewModel(
    application: Application,
    getNavigationParamsUseCase: NavigationParamsUseCase,
    navigation: AddPaymentMethodNavigation,
) : LoadableViewModel(application, ParamsSource(getNavigationParamsUseCase), navigation) {

    /** Starts the flow once; later calls (after recreation) do nothing. */
    fun start() = loadIfPending()

    private class ParamsSource(private val useCase: NavigationParamsUseCase) : NavigationParamsSource {
        override fun getParams(): Result<NavigationParams> = useCase.getNavigationParams()
    }
}
