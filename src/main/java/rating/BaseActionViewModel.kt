package rating

import android.app.Application
import app.ui.ViewModelBase
import resources.ResourceProvider

/**
 * Base of the app-rating prompt's view models; subclasses decide what each action does.
 */
abstract class BaseActionViewModel(
    application: Application,
    protected val resources: ResourceProvider,
    protected val onNoClick: suspend () -> Unit,
) : ViewModelBase(application) {

    abstract fun openBookingDetails()

    abstract fun openTracking()

    abstract fun openSupport()
}
