/*
 * Builds a general app-feedback email sent only to the general feedback address. Its body hint has
 * the same format as the fleet variant, but the subject uses the app feedback title instead of the
 * fleet one.
 */
package feedback

import android.content.Context
import appinfo.AppInfo
import com.sixfiveninetaxis.passengerapp.R
import device.DeviceInfo
import email.EmailContent
import feedbackemail.FeedbackEmailProvider

class GeneralFeedbackEmailProvider(
    private val context: Context,
    private val appInfo: AppInfo,
    private val deviceInfo: DeviceInfo
) : FeedbackEmailProvider {
    override fun createEmailContent(): EmailContent {
        val generalFeedbackEmail = context.getString(R.string.give_feedback_email)
        // A single recipient read from the resource, with no validation or splitting.
        val recipients = listOf(generalFeedbackEmail)
        val title = context.getString(R.string.give_app_feedback_email_title, context.getString(R.string.app_name))
        // Arguments are in the order the give_feedback_email_body placeholders expect: app label,
        // formatted version and build, device model, then OS name.
        val messageHint = context.getString(
            R.string.give_feedback_email_body,
            appInfo.getAppLabel(),
            context.getString(R.string.version_build_number_Format, appInfo.getVersionName(), appInfo.getBuildNumber()),
            deviceInfo.getDeviceModel(),
            deviceInfo.getOSName()
        )
        return EmailContent(recipients, title, messageHint)
    }
}
