package app.favourites

import android.os.Bundle
import androidx.navigation.NavController
import app.context.ContextProvider
import app.di3.NavGraphManageFavouritesActionConfirmFavourite
import app.navigation.FlowActivityCoordinator
import app.navigation.NavigationParams
import app.presentation.MANAGE_FAVOURITES_ACTIVITY
import app.tasks.TaskRunnable
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R

/**
 * [ManageFavouritesNavigator] over the manage favourites flow activity: started from outside it opens
 * the activity; inside it the flow's graph (R.navigation.nav_graph_manage_favourites) starts on the
 * screen the params ask for: the edit screen (AlreVel) of a favourite, or adding one (address, then
 * name). The favourites list itself is the settings screen, so going back to it ends the flow.
 */
class ManageFavouritesNavigatorImpl(contextProvider: ContextProvider) : ManageFavouritesNavigator {

    private val screens = FavouriteFlowScreens(contextProvider)
    private val flowActivity = FlowActivityCoordinator(contextProvider, MANAGE_FAVOURITES_ACTIVITY)

    override suspend fun start(params: NavigationParams?) {
        if (!screens.isShowing(MANAGE_FAVOURITES_ACTIVITY)) return flowActivity.start(params)
        screens.navigate { controller ->
            val graph = controller.navInflater.inflate(R.navigation.nav_graph_manage_favourites)
            val arguments = Bundle()
            if (params is NavigationParams.AlreVel) {
                arguments.putParcelable("favourite", params.favourite)
            } else {
                graph.setStartDestination(R.id.nav_graph_manage_favourites_add_address)
                ((params as? NavigationParams.AddFavourite)?.favouriteType ?: (params as? NavigationParams.CreateFavourite)?.favouriteType)
                    ?.let { arguments.putSerializable("favouriteType", it) }
            }
            controller.setGraph(graph, arguments)
        }
    }

    override fun getNavController(): NavController? = screens.navController()

    override fun goToAddFavourite(favouriteType: DomainFavouriteType?) =
        screens.onUi { it.runOnUiThread(TaskRunnable(favouriteType, this)) }

    override fun goToAlreVel(favourite: DomainFavourite) = screens.onUi { it.runOnUiThread(TaskRunnable(favourite, this)) }

    override fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) =
        screens.navigate { it.navigate(NavGraphManageFavouritesActionConfirmFavourite(type, address)) }

    // The address editor gets the type of the favourite the edit screen works on.
    @Suppress("DEPRECATION")
    override fun goToAlreVelAddress() = screens.navigate { controller ->
        val favourite = controller.getBackStackEntry(R.id.nav_graph_manage_favourites_edit).arguments?.getParcelable<DomainFavourite>("favourite")
        controller.navigate(R.id.nav_graph_manage_favourites_edit_address, favourite?.let { Bundle().apply { putSerializable("favouriteType", it.type) } })
    }

    // The name is edited on the edit screen itself: back to it.
    override fun goToAlreVelName() = screens.navigate { it.popBackStack(R.id.nav_graph_manage_favourites_edit, false) }

    override fun backToFavourites() = screens.close()

    override fun navigateBack() = screens.back()

    override fun close() = screens.close()
}
