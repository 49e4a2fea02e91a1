package feedback

import android.content.Context
import app.domain.appinfo.ApplicationInfoRepository
import device.DeviceInfoRepository
import feedbackemail.FeedbackEmailProvider

/** The app feedback e-mail: to the general feedback address, quoting app and device facts. */
class AppFeedbackEmailHelper(
    context: Context,
    applicationInfo: ApplicationInfoRepository,
    deviceInfo: DeviceInfoRepository
) : FeedbackEmailProvider by GeneralFeedbackEmailProvider(context, applicationInfo, deviceInfo)
