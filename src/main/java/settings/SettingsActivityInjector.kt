package settings

import com.belronex.passengerapp.presentation.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity

/**
 * Field injection for the settings section: settings, about, tips and the questions flow: the activity component implements it, and the activity's base casts
 * its generated component to it.
 */
interface SettingsActivityInjector {
    fun injectSettingsActivity(activity: SettingsActivity)
    fun injectAboutActivity(activity: AboutActivity)
    fun injectTipsActivity(activity: TipsActivity)
    fun injectQuestionsFlowActivity(activity: QuestionsFlowActivity)
}
