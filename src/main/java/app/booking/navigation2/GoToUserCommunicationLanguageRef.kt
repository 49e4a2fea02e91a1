package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-arity adapter over UserProfileNavigator.goToUserCommunicationLanguage; the receiver is cast
 * at each call.
 */
internal class GoToUserCommunicationLanguageRef(f: Any?) : FunctionReferenceImpl(0, f, UserProfileNavigator::class.java, "goToUserCommunicationLanguage", "goToUserCommunicationLanguage()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goToUserCommunicationLanguage()
    }
}
