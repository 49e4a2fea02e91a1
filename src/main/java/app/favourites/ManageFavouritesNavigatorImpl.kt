package app.favourites

import android.os.Bundle
import androidx.navigation.NavController
import app.context.ContextProvider
import app.di3.NavGraphManageFavouritesActionConfirmFavourite
import app.navigation.FlowActivityCoordinator
import app.navigation.NavigationParams
import app.presentation.MANAGE_FAVOURITES_ACTIVITY
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * [ManageFavouritesNavigator] over the manage favourites flow activity: started from outside it opens
 * the activity (an AddFavourite/CreateFavourite request goes straight to adding one); inside it the
 * add steps (address, then name) and the edit screen (AlreVel, with its address editor) are shown on
 * top of the flow's first screen.
 */
class ManageFavouritesNavigatorImpl(contextProvider: ContextProvider) : ManageFavouritesNavigator {

    private val screens = FavouriteFlowScreens(contextProvider)
    private val flowActivity = FlowActivityCoordinator(contextProvider, MANAGE_FAVOURITES_ACTIVITY)

    override suspend fun start(params: NavigationParams?) {
        if (!screens.isShowing(MANAGE_FAVOURITES_ACTIVITY)) return flowActivity.start(params)
        when (params) {
            is NavigationParams.AddFavourite -> goToAddFavourite(params.favouriteType)
            is NavigationParams.CreateFavourite -> goToAddFavourite(params.favouriteType)
            else -> Unit
        }
    }

    override fun getNavController(): NavController? = screens.navController()

    override fun goToAddFavourite(favouriteType: DomainFavouriteType?) =
        screens.show(ADDRESS_STEP, favouriteType?.let { Bundle().apply { putSerializable("favouriteType", it) } })

    override fun goToAlreVel(favourite: DomainFavourite) =
        screens.show(ALRE_VEL, Bundle().apply { putParcelable("favourite", favourite) })

    override fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) =
        screens.show(CONFIRM_STEP, NavGraphManageFavouritesActionConfirmFavourite(type, address).arguments)

    // The address editor gets the type of the favourite the shown AlreVel screen edits.
    @Suppress("DEPRECATION")
    override fun goToAlreVelAddress() {
        val favourite = screens.shownStepArguments()?.getParcelable<DomainFavourite>("favourite")
        screens.show(ALRE_VEL_ADDRESS, favourite?.let { Bundle().apply { putSerializable("favouriteType", it.type) } })
    }

    // The name is edited on the AlreVel screen itself: back to it.
    override fun goToAlreVelName() = screens.backTo(ALRE_VEL)

    override fun backToFavourites() = screens.backTo(null)

    override fun navigateBack() = screens.back()

    override fun close() = screens.close()

    private companion object {
        const val ADDRESS_STEP =
            "com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment"
        const val CONFIRM_STEP =
            "com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment"
        const val ALRE_VEL =
            "com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment"
        const val ALRE_VEL_ADDRESS =
            "com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress.AlreVelAddressFragment"
    }
}
