/*
 * Each invocation casts the stored receiver to UserProfileNavigator and calls goBackToUserProfile,
 * throwing for any other type.
 */
package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoBackToUserProfileWqBRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goBackToUserProfile()
    }
}
