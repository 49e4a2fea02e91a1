package login

import android.app.Activity
import androidx.lifecycle.Observer
import app.di3.DialogEvent
import app.di3.showErrorDialog
import app.event.Event

/**
 * LoginActivity's observer of its view model's events; [kind] tells them apart: 0 for the error
 * dialogs (shown once each), 1 for the end of a good sign-in, which closes the login screen (the
 * view model has already sent the user on through the launcher).
 */
class LoginObserver(private val activity: Activity, private val kind: Int) : Observer<Event<Any?>> {

    override fun onChanged(value: Event<Any?>) {
        val content = value.getContentIfNotHandled() ?: return
        when (kind) {
            0 -> (content as? DialogEvent)?.let { activity.showErrorDialog(it) }
            else -> if (content == true) activity.finish()
        }
    }
}
