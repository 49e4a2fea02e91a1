package splash

import android.app.Application
import app.ui.ViewModelBase

/**
 * View model of the splash screen. The splash has no state of its own: it shows while the
 * launcher decides where to go.
 */
class SplashViewModel(application: Application) : ViewModelBase(application)
