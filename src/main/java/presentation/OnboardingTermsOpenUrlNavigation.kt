package presentation

import navigators.UrlNavigator

/**
 * Opens the terms page (or any link of the terms text) in the browser.
 */
class OnboardingTermsOpenUrlNavigation(private val urlNavigator: UrlNavigator) : (String) -> Unit {
    override fun invoke(url: String) {
        urlNavigator.openUrl(url)
    }
}
