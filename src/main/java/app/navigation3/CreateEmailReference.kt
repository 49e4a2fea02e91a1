/*
 * Adapts an EmailCreator into a plain function of DomainEmail, so it can be passed anywhere a
 * one-argument lambda is expected.
 */
package app.navigation3

import email.EmailContent as DomainEmail
import navigators.EmailNavigator as EmailCreator

internal class CreateEmailReference(private val receiver: EmailCreator): (DomainEmail) -> Unit {
    // The result of createEmail is discarded.
    override fun invoke(p1: DomainEmail) {
        receiver.createEmail(p1)
    }
}
