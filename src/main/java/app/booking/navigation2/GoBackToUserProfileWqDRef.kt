package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Last of the four goBackToUserProfile refs; a non-UserProfileNavigator receiver fails at call
 * time.
 */
internal class GoBackToUserProfileWqDRef(f: Any?) : FunctionReferenceImpl(0, f, UserProfileNavigator::class.java, "goBackToUserProfile", "goBackToUserProfile()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goBackToUserProfile()
    }
}
