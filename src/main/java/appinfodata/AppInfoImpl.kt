package appinfodata

import app.domain.appinfo.ApplicationInfoRepository
import appinfo.AppInfo

/**
 * The installed app's identity: its application id (which also names its preferences file), label,
 * version name and build number.
 */
class AppInfoImpl : ApplicationInfoRepository, AppInfo {

    override fun getApplicationId(): String = APPLICATION_ID

    override fun getApplicationInfo(): AppInfo = this

    override fun getAppLabel(): String = APP_LABEL

    override fun getVersionName(): String = VERSION_NAME

    override fun getBuildNumber(): String = BUILD_NUMBER

    private companion object {
        // The manifest's package and the pom's version
        const val APPLICATION_ID = "com.sixfiveninetaxis.passengerapp"
        const val APP_LABEL = "659 Taxis" // R.string.app_name
        const val VERSION_NAME = "1.0"
        const val BUILD_NUMBER = "1"
    }
}
