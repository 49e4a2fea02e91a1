package app.info

/** The build's configuration: package, keys, brand, version and environment. */
interface AppInfo {
    val isDebuggable: Boolean
    val packageName: String
    val apiKey: String
    val suffix: String
    val brand: String
    val buildNumber: String
    val versionName: String
    val environment: String
    val sdkVersion: String
}
