package app.booking.navigation2

/**
 * Arity 0. The receiver must be a UserProfileNavigator, since the cast happens on each call.
 */
internal class GoBackToUserProfileRef(private val receiver: Any?) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.profile.UserProfileNavigator).goBackToUserProfile()
    }
}
