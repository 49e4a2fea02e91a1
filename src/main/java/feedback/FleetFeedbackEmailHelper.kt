package feedback

import android.content.Context
import app.domain.appinfo.ApplicationInfoRepository
import device.DeviceInfoRepository
import email.EmailContent
import validation.StringChecker

/** The fleet feedback e-mail: to the fleet's valid addresses and the general one. */
class FleetFeedbackEmailHelper(
    context: Context,
    applicationInfo: ApplicationInfoRepository,
    deviceInfo: DeviceInfoRepository,
    emailValidator: StringChecker
) : FeedbackEmailProvider {

    private val emailProvider = FleetFeedbackEmailProvider(context, applicationInfo.getApplicationInfo(), deviceInfo, emailValidator)

    override fun provide(): EmailContent = emailProvider.createEmailContent()
}
