package booking

import com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity

/**
 * Field injection for the coupons flow opened from booking: the activity component implements it, and the activity's base casts
 * its generated component to it.
 */
interface BookingActivityInjector {
    fun injectManageCouponsFlowActivity(activity: ManageCouponsFlowActivity)
}
