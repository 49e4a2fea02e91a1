package historylist

import app.di3.BaseViewModelFragment
import app.history.HistoryViewModel

/**
 * Base of the history list fragment: its [HistoryViewModel] (past, upcoming and active pages) comes
 * from the factory the fragment component sets.
 */
abstract class BaseHistoryListFragment(viewModelClass: Class<HistoryViewModel>) :
    BaseViewModelFragment<HistoryViewModel>(viewModelClass)
