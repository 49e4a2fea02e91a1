package displayinfo

import app.domain.appinfo.ApplicationInfoRepository

/** The app facts the about screen shows. */
class ApplicationDisplayInfoHelper(
    private val applicationInfo: ApplicationInfoRepository
) {

    val appLabel: String
        get() = applicationInfo.getAppLabel()

    /** For example "2.4.1 (512)". */
    val versionText: String
        get() = "${applicationInfo.getVersionName()} (${applicationInfo.getBuildNumber()})"
}
