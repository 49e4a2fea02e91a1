package app.booking.navigation2

/**
 * Arity 0. The receiver must be a TipCoordinator for invoke to succeed.
 */
internal class OnDismissCustomTipRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, app.tips.navigation.TipCoordinator::class.java, "onDismissCustomTip", "onDismissCustomTip()V", 0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.tips.navigation.TipCoordinator).onDismissCustomTip()
    }
}
