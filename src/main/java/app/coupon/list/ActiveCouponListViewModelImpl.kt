package app.coupon.list

import android.app.Application
import dispatch.DispatcherRunner
import app.result.Result
import app.coupon.data.ActiveCouponsRepository
import app.coupon.data.CouponRepository
import app.service.ServiceList
import listitems.ListItem
import app.format.DateFormatter
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.ui.dispatch
import app.ui.getAppString
import analytics.events.AddPromoCodeFailedEvent
import analytics.events.AddPromoCodeSelectedEvent
import analytics.events.AddPromoCodeSucceededEvent
import analytics.events.PromoCodesDashboardViewedEvent
import com.sixfiveninetaxis.passengerapp.R

/**
 * Implementation of [CouponListViewModelImpl] listing active coupons.
 *
 * @param couponRepository Used to apply coupons.
 * @param dateFormatter Used to format the expire dates of coupons.
 * @param dismissCallback Invoked when the page is dismissed.
 * @param router used for Analytics.
 * @param activeCouponsRepository Used to fetch active coupons.
 */
class ActiveCouponListViewModelImpl(
    application: Application,
    couponRepository: CouponRepository,
    dateFormatter: DateFormatter,
    percentageFormatter: IntegerFormatter,
    currencyFormatter: DoubleFormatter,
    dismissCallback: () -> Unit,
    private val router: DispatcherRunner,
    private val activeCouponsRepository: ActiveCouponsRepository,
) : CouponListViewModelImpl(
    application,
    couponRepository,
    dateFormatter,
    percentageFormatter,
    currencyFormatter,
    dismissCallback
) {

    /**
     * The header is always added, even when there are no coupons.
     */
    override fun buildItems(): List<ListItem> = mutableListOf<ListItem>().also {
        val availableCouponsTitle = getAppString(R.string.active_promo_codes_title)
        it.add(createHeader(availableCouponsTitle))
        it.addAll(toCouponItems())
    }

    override suspend fun fetchActiveCoupons(): Result<List<ServiceList>> {
        // Whatever the repository returns decides the success or error branch in load().
        return activeCouponsRepository.fetchActiveCoupons()
    }

    /**
     * Called by the base class when applying a code fails.
     */
    override fun onDismiss() {
        dispatch(router, AddPromoCodeFailedEvent)
    }

    /* events */
    /**
     * Called when the coupon list page was viewed.
     */
    override fun reloadCoupons() {
        // refresh() lands here; it only records the viewed event and does not fetch coupons again.
        dispatch(router, PromoCodesDashboardViewedEvent)
    }

    /**
     * Called before each apply request.
     */
    override fun onRetry() {
        dispatch(router, AddPromoCodeSelectedEvent)
    }

    /**
     * Called after a code was applied successfully.
     */
    override fun onConfirm() {
        dispatch(router, AddPromoCodeSucceededEvent)
    }


}
