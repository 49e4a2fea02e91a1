package flowbase

import androidx.fragment.app.Fragment
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.InjectedActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity

/**
 * Base of the add favourite flow activity: injects the activity (its view model factory) and the
 * flow's screens (address step, confirm step) from the activity's component.
 */
abstract class BaseFlowActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    InjectedActivity<T>(viewModelClass) {

    override fun inject(component: Any) =
        (component as BaseActivityComponent).injectAddFavouriteFlowActivity(this as AddFavouriteFlowActivity)

    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { fragmentComponent(fragment) as BaseScreenComponent }
        when (fragment) {
            is AddFavouriteFlowAddFavouriteAddressFragment ->
                injector.injectAddFavouriteFlowAddFavouriteAddressFragment(fragment)
            is AddFavouriteFlowConfirmFavouriteFragment ->
                injector.injectAddFavouriteFlowConfirmFavouriteFragment(fragment)
        }
    }
}
