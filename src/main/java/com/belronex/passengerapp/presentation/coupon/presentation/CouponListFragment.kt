package com.belronex.passengerapp.presentation.coupon.presentation

import app.di3.BaseViewModelFragment
import app.ui.ViewModelBase

/**
 * Base of the coupon list fragments of the manage coupons flow: the view model of class [viewModelClass]
 * comes from the factory the fragment component sets.
 */
abstract class CouponListFragment<T : ViewModelBase>(viewModelClass: Class<T>) :
    BaseViewModelFragment<T>(viewModelClass)
