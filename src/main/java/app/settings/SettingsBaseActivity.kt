package app.settings

import androidx.fragment.app.Fragment
import app.di3.InjectedActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment
import com.belronex.passengerapp.presentation.web.WebFragment
import settings.SettingsActivityInjector
import usersettings.UserSettingsFragmentInjector
import web.WebFragmentInjector

/**
 * Base of the settings section's activities (settings, about, questions): creates the activity
 * component lazily, injects the activity before it is created and injects the section's fragments
 * (user settings, web page) when they attach.
 */
abstract class SettingsBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    InjectedActivity<T>(viewModelClass) {

    override fun inject(component: Any) {
        val injector = component as SettingsActivityInjector
        when (this) {
            is SettingsActivity -> injector.injectSettingsActivity(this)
            is AboutActivity -> injector.injectAboutActivity(this)
            is QuestionsFlowActivity -> injector.injectQuestionsFlowActivity(this)
        }
    }

    /** Fragments of other types get nothing here. */
    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { fragmentComponent(fragment) }
        when (fragment) {
            is UserSettingsFragment -> (injector as UserSettingsFragmentInjector).injectUserSettingsFragment(fragment)
            is WebFragment -> (injector as WebFragmentInjector).injectWebFragment(fragment)
        }
    }
}
