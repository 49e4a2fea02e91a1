package coupons

import com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment

/**
 * Field injection for the coupon list: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface CouponsFragmentInjector {
    fun injectUserCouponListFragment(fragment: UserCouponListFragment)
}
