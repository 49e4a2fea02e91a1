/*
 * Wraps a receiver as a no-argument callback that casts it to UserProfileNavigator and calls
 * goBackToUserProfile.
 */
package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoBackToUserProfileWqARef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goBackToUserProfile()
    }
}
