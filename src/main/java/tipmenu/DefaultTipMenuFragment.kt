package tipmenu

import app.base.BaseViewModel
import app.di3.BaseBannerFragment

/** Base of the default tip menu: a banner fragment injected by the tips activity. */
abstract class DefaultTipMenuFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseBannerFragment<T>(viewModelClass)
