package app.booking.navigation2

/**
 * Arity 0. The receiver must be a UserProfileCoordinator, since the cast happens on each call.
 */
internal class GoBackToUserProfileRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, app.profile.navigation.UserProfileCoordinator::class.java, "goBackToUserProfile", "goBackToUserProfile()V", 0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.profile.navigation.UserProfileCoordinator).goBackToUserProfile()
    }
}
