package routing

import app.di3.DialogEvent
import app.di3.showErrorDialog
import app.lifecycle.AppLifecycleCallbacks

/** Shows a flow's dialogs over whichever activity is current; with none, the dialog is dropped. */
class StateRouter(private val activityProvider: AppLifecycleCallbacks) {

    fun showDialog(dialog: DialogEvent) {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread { activity.showErrorDialog(dialog) }
    }
}
