package navigators

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.context.ContextProvider
import email.EmailContent

/**
 * Opens the mail app with a new message: recipients, subject and the body to start from.
 */
class EmailNavigator(private val contextProvider: ContextProvider) {

    fun createEmail(content: EmailContent) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, content.recipients.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, content.title)
            .putExtra(Intent.EXTRA_TEXT, content.messageHint)
        try {
            val activity = contextProvider.getActivity()
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                contextProvider.getApplicationContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (exception: ActivityNotFoundException) {
            // No mail app on the device: nothing to open.
        }
    }
}
