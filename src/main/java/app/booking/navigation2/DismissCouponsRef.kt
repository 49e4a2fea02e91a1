package app.booking.navigation2

/**
 * Arity 0. The receiver must be a CouponsCoordinator, or invoke fails.
 */
internal class DismissCouponsRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, app.coupons.navigation.CouponsCoordinator::class.java, "dismissCoupons", "dismissCoupons()V", 0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.coupons.navigation.CouponsCoordinator).dismissCoupons()
    }
}
