package app.configuration

import androidx.lifecycle.ViewModel

/** The view model of the configuration screen; the component keeps a provider for it. */
class ConfigurationViewModel : ViewModel()
