package historyprebooking

import app.di3.BaseViewModelFragment
import prebooking2.HistoryPrebookingDetailsViewModel

/**
 * Base of the prebooking details fragment opened from the history: its
 * [HistoryPrebookingDetailsViewModel] comes from the factory the fragment component sets.
 */
abstract class BasePrebookingDetailsFragment(viewModelClass: Class<HistoryPrebookingDetailsViewModel>) :
    BaseViewModelFragment<HistoryPrebookingDetailsViewModel>(viewModelClass)
