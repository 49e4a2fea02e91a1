package app.favourites

import android.os.Bundle
import androidx.navigation.NavController
import app.context.ContextProvider
import app.di3.NavGraphAddFavouriteActionConfirmFavourite
import app.navigation.FlowActivityCoordinator
import app.navigation.NavigationParams
import app.presentation.ADD_FAVOURITE_ACTIVITY
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * [AddFavouriteNavigator] over the add favourite flow activity: started from outside it opens the
 * activity; inside it the address step is shown for the favourite type of the params, then the
 * name/confirm step.
 */
class AddFavouriteNavigatorImpl(contextProvider: ContextProvider) : AddFavouriteNavigator {

    private val screens = FavouriteFlowScreens(contextProvider)
    private val flowActivity = FlowActivityCoordinator(contextProvider, ADD_FAVOURITE_ACTIVITY)

    override suspend fun start(params: NavigationParams?) {
        if (!screens.isShowing(ADD_FAVOURITE_ACTIVITY)) return flowActivity.start(params)
        if (screens.shownStep() != ADDRESS_STEP) {
            val type = (params as? NavigationParams.AddFavourite)?.favouriteType
            val arguments = type?.let { Bundle().apply { putSerializable("favouriteType", it) } }
            screens.show(ADDRESS_STEP, arguments, addToBackStack = false)
        }
    }

    override fun getNavController(): NavController? = screens.navController()

    override fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) =
        screens.show(CONFIRM_STEP, NavGraphAddFavouriteActionConfirmFavourite(type, address).arguments)

    override fun navigateBack() = screens.back()

    override fun close() = screens.close()

    private companion object {
        const val ADDRESS_STEP =
            "com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment"
        const val CONFIRM_STEP =
            "com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment"
    }
}
