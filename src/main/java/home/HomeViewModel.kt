package home

import android.app.Application
import app.ui.ViewModelBase

/** View model of the home screen; the component only keeps a provider slot for it. */
class HomeViewModel(application: Application) : ViewModelBase(application)
