package flowbase

import androidx.fragment.app.Fragment
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.BaseViewModelActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the add favourite flow activity: injects the activity (its view model factory) and the
 * flow's screens (address step, confirm step) from the activity's component.
 */
abstract class BaseFlowActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Runs before super.onCreate (see BaseViewModelActivity); injects once per instance. */
    override fun injectActivity() {
        if (injected) return
        injected = true
        (generatedComponent() as BaseActivityComponent).injectAddFavouriteFlowActivity(this as AddFavouriteFlowActivity)
    }

    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { FragmentComponentManager(fragment).generatedComponent() as BaseScreenComponent }
        when (fragment) {
            is AddFavouriteFlowAddFavouriteAddressFragment ->
                injector.injectAddFavouriteFlowAddFavouriteAddressFragment(fragment)
            is AddFavouriteFlowConfirmFavouriteFragment ->
                injector.injectAddFavouriteFlowConfirmFavouriteFragment(fragment)
        }
    }
}
