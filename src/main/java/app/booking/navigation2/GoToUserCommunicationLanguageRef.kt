/*
 * Wraps a receiver as a no-argument callback that casts it to UserProfileNavigator and calls
 * goToUserCommunicationLanguage.
 */
package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToUserCommunicationLanguageRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goToUserCommunicationLanguage()
    }
}
