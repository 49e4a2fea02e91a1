package app.booking.navigation2

/**
 * Arity 0. The receiver must be a TipCoordinator, or invoke fails.
 */
internal class GoToCustomTipRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, app.tips.navigation.TipCoordinator::class.java, "goToCustomTip", "goToCustomTip()V", 0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.tips.navigation.TipCoordinator).goToCustomTip()
    }
}
