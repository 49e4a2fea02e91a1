/*
 * Wires injection for the manage favourites flow. The activity's component injects the activity
 * itself, and each of the flow's four screens is routed to its own method on its fragment
 * component.
 */
package flowbase

import androidx.fragment.app.Fragment
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.InjectedActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment
import com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress.AlreVelAddressFragment

/**
 * Base of the manage favourites flow activity: injects the activity (its view model factory) and
 * the flow's screens (add address, confirm, edit, edit address) from the activity's component.
 */
abstract class BaseManageFlowActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    InjectedActivity<T>(viewModelClass) {

    /**
     * Both casts throw ClassCastException if the component is not a BaseActivityComponent or the
     * subclass is not ManageFavouritesFlowActivity.
     */
    override fun inject(component: Any) =
        (component as BaseActivityComponent)
        .injectManageFavouritesFlowActivity(this as ManageFavouritesFlowActivity)

    override fun injectFragment(fragment: Fragment) {
        // Lazy, so the fragment component is only looked up and cast when the fragment is one of
        // the handled types.
        val injector by lazy { fragmentComponent(fragment) as BaseScreenComponent }
        // Any other fragment falls through with no injection and no error.
        when (fragment) {
            is ManageFavouritesFlowAddFavouriteAddressFragment ->
                injector.injectManageFavouritesFlowAddFavouriteAddressFragment(fragment)
            is ManageFavouritesFlowConfirmFavouriteFragment ->
                injector.injectManageFavouritesFlowConfirmFavouriteFragment(fragment)
            is AlreVelFragment -> injector.injectAlreVelFragment(fragment)
            is AlreVelAddressFragment -> injector.injectAlreVelAddressFragment(fragment)
        }
    }
}
