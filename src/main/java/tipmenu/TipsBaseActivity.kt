package tipmenu

import androidx.fragment.app.Fragment
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.InjectedActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity

/**
 * Base of TipsActivity: the activity component injects it (view model id 13) before it is created,
 * and the fragment component injects the tip menus it hosts.
 */
abstract class TipsBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    InjectedActivity<T>(viewModelClass) {

    override fun inject(component: Any) =
        (component as BaseActivityComponent).injectTipsActivity(this as TipsActivity)

    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { fragmentComponent(fragment) as BaseScreenComponent }
        when (fragment) {
            is SetDefaultTipMenuFragment -> injector.injectSetDefaultTipMenuFragment(fragment)
            is SetCustomTipMenuFragment -> injector.injectSetCustomTipMenuFragment(fragment)
        }
    }
}
