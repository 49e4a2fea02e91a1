/*
 * Each invocation casts the receiver to UserProfileNavigator and calls goToUserEmailEntry,
 * throwing for other types.
 */
package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToUserEmailEntryRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goToUserEmailEntry()
    }
}
