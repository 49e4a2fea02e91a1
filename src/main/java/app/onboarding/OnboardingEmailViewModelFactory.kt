/*
 * Adds nothing to LoadableViewModel: the application, params source and suspend navigator pass
 * straight to its constructor.
 */
package app.onboarding

import android.app.Application
import params.NavigationParamsSource
import app.navigation.NavigationParams
import app.ui.LoadableViewModel

class OnboardingEmailViewModelFactory(application: Application, emailRepository: NavigationParamsSource, navigator: suspend (NavigationParams?) -> Unit) :
    LoadableViewModel(application, emailRepository, navigator)
