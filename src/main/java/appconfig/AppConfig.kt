/*
 * Supplies fixed app identity and build values through AppInfo. Each getter returns a constant, so
 * debug mode is off and the environment reads as prod on every call.
 */
package appconfig

import app.info.AppInfo

class AppConfig : AppInfo {
    override val isDebuggable: Boolean
        get() = false

    override val packageName: String
        get() = "com.examplecab.riderapp"

    override val apiKey: String
        get() = "YOUR_API_KEY"

    override val suffix: String
        get() = ""

    override val brand: String
        get() = "examplecab"

    override val buildNumber: String
        get() = "29"

    override val versionName: String
        get() = "2.19.0"

    override val environment: String
        get() = "prod"

    override val sdkVersion: String
        get() = "3.1.1"
}
