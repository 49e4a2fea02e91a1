package coupons

import androidx.fragment.app.FragmentActivity
import app.context.ContextProvider
import app.navigation.NavigationParams
import com.sixfiveninetaxis.passengerapp.R

/**
 * Navigation of the manage coupons flow: starting it shows the passenger's coupon list in the flow
 * activity; closing it finishes the activity.
 */
class CouponsCoordinator(private val contextProvider: ContextProvider) {

    private val activity: FragmentActivity?
        get() = contextProvider.getActivity() as? FragmentActivity

    suspend fun start(params: NavigationParams?) {
        val activity = activity ?: return
        activity.runOnUiThread {
            val fragmentManager = activity.supportFragmentManager
            // A list already shown (the activity was recreated) is kept.
            val shown = fragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (shown?.javaClass?.name == USER_COUPON_LIST_FRAGMENT) return@runOnUiThread
            val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, USER_COUPON_LIST_FRAGMENT)
            fragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun dismissCoupons() {
        val activity = activity ?: return
        activity.runOnUiThread { activity.finish() }
    }

    companion object {
        const val USER_COUPON_LIST_FRAGMENT =
            "com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment"
    }
}
