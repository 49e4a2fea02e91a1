/*
 * Adapts a bound receiver to a no-argument callback that runs goBackToUserProfile on it as a
 * UserProfileNavigator.
 */
package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoBackToUserProfileWqCRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goBackToUserProfile()
    }
}
