/*
 * Zero-argument callback forwarding to TipCoordinator.goToCustomTip, casting the held receiver on
 * each call.
 */
package app.booking.navigation2

internal class GoToCustomTipRef(private val receiver: Any?) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.tips.navigation.TipCoordinator).goToCustomTip()
    }
}
