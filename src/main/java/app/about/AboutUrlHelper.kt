package app.about

import android.content.Context
import android.net.Uri
import app.domain.appinfo.ApplicationInfoRepository
import app.network.ApiSettings
import app.onboarding.tc.TermsUrlProvider
import privacy.PrivacyPolicyProvider

/**
 * Builds the addresses of the legal pages (terms and conditions, privacy policy) that the about
 * screen and the onboarding terms step open. The pages are served by the app's server, so they are
 * built on the one base-URL setting, for this app and in the language the context is shown in.
 */
class AboutUrlHelper(
    private val context: Context,
    private val applicationInfoRepository: ApplicationInfoRepository
) : TermsUrlProvider, PrivacyPolicyProvider {

    override fun provideTermsUrl(): String = legalPageUrl(TERMS_PAGE)

    override fun provide(): String = providePrivacyPolicyUrl()

    fun providePrivacyPolicyUrl(): String = legalPageUrl(PRIVACY_PAGE)

    private fun legalPageUrl(page: String): String {
        val language = context.resources.configuration.locales[0].language
        return Uri.parse(ApiSettings.baseUrl).buildUpon()
            .appendEncodedPath(LEGAL_PATH)
            .appendPath(page)
            .appendQueryParameter("app", applicationInfoRepository.getApplicationId())
            .appendQueryParameter("lang", language)
            .build()
            .toString()
    }

    private companion object {
        const val LEGAL_PATH = "legal"
        const val TERMS_PAGE = "terms"
        const val PRIVACY_PAGE = "privacy"
    }
}
