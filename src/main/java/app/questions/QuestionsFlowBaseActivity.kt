package app.questions

import app.settings.SettingsBaseActivity
import app.ui.ViewModelBase

/** Base of the questions flow activity: injected like the other settings-section activities. */
abstract class QuestionsFlowBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    SettingsBaseActivity<T>(viewModelClass)
