/*
 * Wraps a receiver as a no-argument callback that casts it to UserProfileNavigator and calls
 * dismissProfile.
 */
package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissProfileRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).dismissProfile()
    }
}
