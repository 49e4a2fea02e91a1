package launcher

import app.di3.InjectedActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.launcher.LauncherActivity

/**
 * Base of [LauncherActivity]: its activity component sets the viewModelFactory of the lazy view
 * model. The launcher shows no screen of its own, so it hosts no fragments.
 */
abstract class LauncherBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) : InjectedActivity<T>(viewModelClass) {

    override fun inject(component: Any) =
        (component as LauncherActivityInjector).injectLauncherActivity(this as LauncherActivity)
}
