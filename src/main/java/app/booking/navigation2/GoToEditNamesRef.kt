package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound UserProfileNavigator.goToEditNames; the receiver is cast on every invoke.
 */
internal class GoToEditNamesRef(f: Any?) : FunctionReferenceImpl(0, f, UserProfileNavigator::class.java, "goToEditNames", "goToEditNames()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goToEditNames()
    }
}
