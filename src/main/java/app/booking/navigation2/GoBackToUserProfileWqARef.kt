package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One of four identical goBackToUserProfile refs, suffixed WqA to WqD.
 */
internal class GoBackToUserProfileWqARef(f: Any?) : FunctionReferenceImpl(0, f, UserProfileNavigator::class.java, "goBackToUserProfile", "goBackToUserProfile()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goBackToUserProfile()
    }
}
