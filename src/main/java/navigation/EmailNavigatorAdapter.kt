package navigation

import email.EmailContent
import navigators.EmailNavigator

/**
 * Lets a view model open the mail app with a prepared message as a plain function.
 */
class EmailNavigatorAdapter(private val emailNavigator: EmailNavigator) : (EmailContent) -> Unit {
    override fun invoke(content: EmailContent) = emailNavigator.createEmail(content)
}
