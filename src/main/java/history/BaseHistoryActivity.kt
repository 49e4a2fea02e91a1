package history

import app.di3.BaseViewModelActivity
import app.history.HistoryFlowViewModel

/**
 * Base of the history activity: its [HistoryFlowViewModel] comes from the factory the activity component
 * sets.
 */
abstract class BaseHistoryActivity(viewModelClass: Class<HistoryFlowViewModel>) :
    BaseViewModelActivity<HistoryFlowViewModel>(viewModelClass)
