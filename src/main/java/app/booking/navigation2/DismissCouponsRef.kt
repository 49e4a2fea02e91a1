/*
 * Zero-argument callback that casts its receiver to CouponsCoordinator and dismisses coupons.
 */
package app.booking.navigation2

internal class DismissCouponsRef(private val receiver: Any?) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as coupons.CouponsCoordinator).dismissCoupons()
    }
}
