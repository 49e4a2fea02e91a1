package appinfo

/**
 * Facts about the installed app: its label, version name and build number.
 */
interface AppInfo {
    fun getAppLabel(): String
    fun getVersionName(): String
    fun getBuildNumber(): String
}
