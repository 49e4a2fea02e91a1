package login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewModelBase
import auth.AuthActivityInjector
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * Base of LoginActivity: picks the theme ([computeTheme]) and has the app's component inject the
 * activity ([injectActivity]) before the activity is created, and holds the lazily made [viewModel].
 */
abstract class LoginBaseActivity<T : ViewModelBase>(private val viewModelClass: Class<T>) : AppCompatActivity() {

    /**
     * Lazy, so viewModelFactory only needs to be set before the first read (injectActivity runs in
     * onCreate, before any read).
     */
    val viewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    /**
     * Set by the component's injectLoginActivity (view model id 6). Reading viewModel before this is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var injected = false

    /** Sets the activity's theme; runs before super.onCreate. */
    open fun computeTheme() {}

    /**
     * Injects this activity, once: through the application when it is itself an
     * [AuthActivityInjector], otherwise through the activity component (Hilt's
     * ActivityComponentManager; the application's own component injects no activities). Overridable,
     * for example to set [viewModelFactory] directly.
     */
    open fun injectActivity() {
        if (injected) return
        injected = true
        val injector = application as? AuthActivityInjector
            ?: ActivityComponentManager(this).generatedComponent() as? AuthActivityInjector
        injector?.injectLoginActivity(this as LoginActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and injection run before super.onCreate, which may restore state that reads them.
        computeTheme()
        injectActivity()
        super.onCreate(savedInstanceState)
    }
}
