/*
 * Builds a feedback email addressed to the fleet addresses read from a string resource, followed
 * by the general feedback address. The subject names the app, and the body hint carries the app
 * label, version and build, device model and OS name. Each call reads the resources again and
 * creates a new EmailContent.
 */
package feedback

import android.content.Context
import appinfo.AppInfo
import com.sixfiveninetaxis.passengerapp.R
import device.DeviceInfo
import email.EmailContent
import feedbackemail.FeedbackEmailProvider
import validation.StringChecker

class FleetFeedbackEmailProvider(
    private val context: Context,
    private val appInfo: AppInfo,
    private val deviceInfo: DeviceInfo,
    private val emailValidator: StringChecker
) : FeedbackEmailProvider {
    override fun createEmailContent(): EmailContent {
        val recipients = mutableListOf<String>()
        val feedbackEmailsFleet = context.getString(R.string.feedback_emails)
        // Comma-separated fleet addresses; only valid ones are kept, ahead of the general address
        val feedbackRecipients = feedbackEmailsFleet.split(",").filter {
            // Each entry is trimmed before it is checked, so spaces after commas do not cause a
            // valid address to be rejected. Whether a blank entry is dropped depends on the
            // validator.
            emailValidator.isValid(it.trim())
        }.map { it.trim() }
        recipients += feedbackRecipients
        val generalFeedbackEmail = context.getString(R.string.give_feedback_email)
        // Added unconditionally and without validation. If it also appears in the fleet list, it
        // is present twice.
        recipients += generalFeedbackEmail
        val title = context.getString(R.string.give_fleet_feedback_email_title, context.getString(R.string.app_name))
        // The argument order must match the placeholders in give_feedback_email_body. The version
        // text is formatted first from the version name and build number.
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
