package navigation

import navigators.UrlNavigator

/**
 * Lets a view model open a web address as a plain function.
 */
class UrlNavigatorAdapter(private val urlNavigator: UrlNavigator) : (String) -> Unit {
    override fun invoke(url: String) = urlNavigator.openUrl(url)
}
