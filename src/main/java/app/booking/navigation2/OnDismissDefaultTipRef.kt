/*
 * Zero-argument callback that casts its receiver to TipCoordinator and calls onDismissDefaultTip.
 */
package app.booking.navigation2

internal class OnDismissDefaultTipRef(private val receiver: Any?) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.tips.navigation.TipCoordinator).onDismissDefaultTip()
    }
}
