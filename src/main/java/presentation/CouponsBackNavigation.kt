package presentation

import coupons.CouponsCoordinator

/** Back arrow of the coupon list: closes the manage coupons flow. */
class CouponsBackNavigation(private val coordinator: CouponsCoordinator) : () -> Unit {
    override fun invoke() = coordinator.dismissCoupons()
}
