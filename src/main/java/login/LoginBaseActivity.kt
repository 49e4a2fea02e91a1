package login

import app.di3.InjectedActivity
import app.ui.ViewModelBase
import auth.AuthActivityInjector
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity

/**
 * Base of LoginActivity: the activity picks its theme (computeTheme) and the activity component
 * (view model id 6) injects it before it is created.
 */
abstract class LoginBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) : InjectedActivity<T>(viewModelClass) {

    override fun inject(component: Any) =
        (component as AuthActivityInjector).injectLoginActivity(this as LoginActivity)
}
