package app.domain.appinfo

import appinfo.AppInfo

/**
 * Facts about the installed app.
 */
interface ApplicationInfoRepository {

    /** The app's package name (application id). */
    fun getApplicationId(): String

    /** The app's label, version name and build number. */
    fun getApplicationInfo(): AppInfo
}
