/*
 * Callback that casts its receiver to UserProfileNavigator and calls goToEditNames.
 */
package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToEditNamesRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goToEditNames()
    }
}
