package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts UserProfileNavigator.goToUserEmailEntry; a receiver of another type fails only when
 * invoked.
 */
internal class GoToUserEmailEntryRef(f: Any?) : FunctionReferenceImpl(0, f, UserProfileNavigator::class.java, "goToUserEmailEntry", "goToUserEmailEntry()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).goToUserEmailEntry()
    }
}
