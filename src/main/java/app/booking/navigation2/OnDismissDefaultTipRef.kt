package app.booking.navigation2

/**
 * Arity 0. The receiver must be a TipCoordinator for invoke to succeed.
 */
internal class OnDismissDefaultTipRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, app.tips.navigation.TipCoordinator::class.java, "onDismissDefaultTip", "onDismissDefaultTip()V", 0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.tips.navigation.TipCoordinator).onDismissDefaultTip()
    }
}
