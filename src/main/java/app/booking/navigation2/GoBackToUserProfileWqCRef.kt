package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Identical to the other GoBackToUserProfileWq refs; the receiver is cast when invoked.
 */
internal class GoBackToUserProfileWqCRef(f: Any?) : FunctionReferenceImpl(0, f, UserProfileNavigator::class.java, "goBackToUserProfile", "goBackToUserProfile()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goBackToUserProfile()
    }
}
