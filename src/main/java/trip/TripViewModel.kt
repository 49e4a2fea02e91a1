package trip

import android.app.Application
import app.ui.ViewModelBase

/**
 * View model of the trip activity, the host of the ride screens; the screens keep their own state.
 */
class TripViewModel(application: Application) : ViewModelBase(application)
