package feedback

import android.content.Context
import app.domain.appinfo.ApplicationInfoRepository
import device.DeviceInfoRepository
import email.EmailContent

/** The app feedback e-mail: to the general feedback address, quoting app and device facts. */
class AppFeedbackEmailHelper(
    context: Context,
    applicationInfo: ApplicationInfoRepository,
    deviceInfo: DeviceInfoRepository
) : FeedbackEmailProvider {

    private val emailProvider = GeneralFeedbackEmailProvider(context, applicationInfo.getApplicationInfo(), deviceInfo)

    override fun provide(): EmailContent = emailProvider.createEmailContent()
}
