package app.di3

import androidx.fragment.app.Fragment
import app.ui.ViewModelBase
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The block Hilt generates for each injected activity: the activity component is made lazily from the
 * application's component, the activity is injected once, before it is created ([inject]), and the
 * fragments it hosts take their component from [fragmentComponent] in injectFragment.
 */
abstract class InjectedActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Has the activity [component] inject this activity. */
    protected abstract fun inject(component: Any)

    /** Runs before super.onCreate (see BaseViewModelActivity); injects once per instance. */
    final override fun injectActivity() {
        if (injected) return
        injected = true
        inject(generatedComponent())
    }

    /** The component that injects [fragment]. */
    protected fun fragmentComponent(fragment: Fragment): Any = FragmentComponentManager(fragment).generatedComponent()
}
