package tipmenu

import app.di3.BaseBannerFragment
import app.tips.settip.SetTipViewModel

/** Base of the custom tip menu: a banner fragment injected by the tips activity. */
abstract class TipMenuFragment<T : SetTipViewModel>(viewModelClass: Class<T>) :
    BaseBannerFragment<T>(viewModelClass)
