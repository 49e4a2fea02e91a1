package app.coupon

import androidx.lifecycle.ViewModel

/** The view model of the coupon screen; the component keeps a provider for it. */
class CouponViewModel : ViewModel()
