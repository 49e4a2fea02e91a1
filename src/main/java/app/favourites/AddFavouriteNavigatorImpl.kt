package app.favourites

import androidx.navigation.NavController
import app.context.ContextProvider
import app.di3.NavGraphAddFavouriteActionConfirmFavourite
import app.navigation.FlowActivityCoordinator
import app.navigation.NavigationParams
import app.presentation.ADD_FAVOURITE_ACTIVITY
import app.tasks.TaskRunnable
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * [AddFavouriteNavigator] over the add favourite flow activity: started from outside it opens the
 * activity; inside it the flow's graph (R.navigation.nav_graph_add_favourite) starts on the address
 * step for the favourite type of the params (TaskRunnable kind 7), then goes to the name/confirm step.
 */
class AddFavouriteNavigatorImpl(contextProvider: ContextProvider) : AddFavouriteNavigator {

    private val screens = FavouriteFlowScreens(contextProvider)
    private val flowActivity = FlowActivityCoordinator(contextProvider, ADD_FAVOURITE_ACTIVITY)

    override suspend fun start(params: NavigationParams?) {
        if (!screens.isShowing(ADD_FAVOURITE_ACTIVITY)) return flowActivity.start(params)
        screens.activity?.runOnUiThread(TaskRunnable(this, params))
    }

    override fun getNavController(): NavController? = screens.navController()

    override fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) =
        screens.navigate { it.navigate(NavGraphAddFavouriteActionConfirmFavourite(type, address)) }

    override fun navigateBack() = screens.back()

    override fun close() = screens.close()
}
