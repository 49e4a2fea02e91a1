package displayinfo

import app.domain.appinfo.ApplicationInfoRepository
import language.LanguageProvider

/**
 * The app version line the about screen shows under the app's name, for example "2.4.1 (512)".
 * The about view model reads it through [fetchLanguage] when the screen refreshes.
 */
class ApplicationDisplayInfoHelper(
    private val applicationInfo: ApplicationInfoRepository
) : LanguageProvider {

    override suspend fun fetchLanguage(): String =
        applicationInfo.getApplicationInfo().let { "${it.getVersionName()} (${it.getBuildNumber()})" }
}
