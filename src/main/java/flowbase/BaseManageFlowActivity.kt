package flowbase

import androidx.fragment.app.Fragment
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.BaseViewModelActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment
import com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress.AlreVelAddressFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the manage favourites flow activity: injects the activity (its view model factory) and
 * the flow's screens (add address, confirm, edit, edit address) from the activity's component.
 */
abstract class BaseManageFlowActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Runs before super.onCreate (see BaseViewModelActivity); injects once per instance. */
    override fun injectActivity() {
        if (injected) return
        injected = true
        (generatedComponent() as BaseActivityComponent)
            .injectManageFavouritesFlowActivity(this as ManageFavouritesFlowActivity)
    }

    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { FragmentComponentManager(fragment).generatedComponent() as BaseScreenComponent }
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
