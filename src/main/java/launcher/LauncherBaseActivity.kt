package launcher

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of [LauncherActivity]. Like app.di3.BaseViewModelActivity it holds a viewModelFactory that
 * the activity component sets, and a lazy [viewModel] of the given class. The launcher shows no
 * screen of its own, so there is no theme, fragment or permission handling here.
 */
abstract class LauncherBaseActivity<T : ViewModel>(
    private val viewModelClass: Class<T>
) : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so viewModelFactory only needs to be set before the first read (injectActivity runs
     * in onCreate, before any read).
     */
    val viewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    /**
     * Set by the component's injectLauncherActivity. Reading viewModel before this is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injects this activity, once: through the application when it is itself a
     * [LauncherActivityInjector], otherwise through the activity component (Hilt's
     * ActivityComponentManager). Overridable, for example to set [viewModelFactory] directly.
     */
    open fun injectActivity() {
        if (injected) return
        injected = true
        val injector = application as? LauncherActivityInjector
            ?: generatedComponent() as LauncherActivityInjector
        injector.injectLauncherActivity(this as LauncherActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, like the other base activities.
        injectActivity()
        super.onCreate(savedInstanceState)
    }
}
