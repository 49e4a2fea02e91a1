package app.booking.navigation2

import app.profile.UserProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls dismissProfile on the bound UserProfileNavigator, cast on each invoke.
 */
internal class DismissProfileRef(f: Any?) : FunctionReferenceImpl(0, f, UserProfileNavigator::class.java, "dismissProfile", "dismissProfile()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as UserProfileNavigator).dismissProfile()
    }
}
