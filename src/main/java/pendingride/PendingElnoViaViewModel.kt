package pendingride

import android.app.Application
import app.ui.ViewModelBase

/**
 * View model of the pending ride tracking screen, shown while the ride's state is looked up; the
 * screen's image and title read nothing from it.
 */
class PendingElnoViaViewModel(application: Application) : ViewModelBase(application)
