package coupons

import androidx.fragment.app.Fragment
import app.di3.InjectedActivity
import app.ui.ViewModelBase
import booking.BookingActivityInjector
import com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment

/**
 * Base of the manage coupons flow activity: its component injects the activity (its view model
 * factory) before it is created and the coupon list when it attaches.
 */
abstract class CouponsBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) : InjectedActivity<T>(viewModelClass) {

    override fun inject(component: Any) =
        (component as BookingActivityInjector).injectManageCouponsFlowActivity(this as ManageCouponsFlowActivity)

    /** Fragments of other types get nothing here. */
    override fun injectFragment(fragment: Fragment) {
        if (fragment is UserCouponListFragment) {
            (fragmentComponent(fragment) as CouponsFragmentInjector).injectUserCouponListFragment(fragment)
        }
    }
}
