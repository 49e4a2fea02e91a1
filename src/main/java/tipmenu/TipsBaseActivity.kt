package tipmenu

import androidx.fragment.app.Fragment
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.BaseViewModelActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of TipsActivity: the activity component injects it (view model id 13) before it is created,
 * and the fragment component injects the tip menus it hosts.
 */
abstract class TipsBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Runs before super.onCreate (see BaseViewModelActivity); injects once per instance. */
    override fun injectActivity() {
        if (injected) return
        injected = true
        (generatedComponent() as BaseActivityComponent).injectTipsActivity(this as TipsActivity)
    }

    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { FragmentComponentManager(fragment).generatedComponent() as BaseScreenComponent }
        when (fragment) {
            is SetDefaultTipMenuFragment -> injector.injectSetDefaultTipMenuFragment(fragment)
            is SetCustomTipMenuFragment -> injector.injectSetCustomTipMenuFragment(fragment)
        }
    }
}
