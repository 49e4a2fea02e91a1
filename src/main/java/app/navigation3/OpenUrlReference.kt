/*
 * Adapts a UrlOpener into a function that takes the URL string to open.
 */
package app.navigation3

import navigators.UrlNavigator as UrlOpener

internal class OpenUrlReference(private val receiver: UrlOpener): (String) -> Unit {
    override fun invoke(p1: String) = receiver.openUrl(p1)
}
