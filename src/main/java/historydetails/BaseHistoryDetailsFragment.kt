package historydetails

import androidx.lifecycle.ViewModelStore
import app.di3.BaseViewModelFragment
import app.history.details.HistoryDetailsViewModel

/**
 * Base of the history details fragment. The [HistoryDetailsViewModel] is kept in the store that
 * [provideViewModelStore] gives: the fragment's own by default, a subclass may hand in another (the
 * hosting activity's) so the view model outlives the fragment. Until the fragment is added (the
 * navigation asks for its store as it commits it) that is the fragment's own store.
 */
abstract class BaseHistoryDetailsFragment(viewModelClass: Class<HistoryDetailsViewModel>) :
    BaseViewModelFragment<HistoryDetailsViewModel>(viewModelClass) {

    open fun provideViewModelStore(): ViewModelStore = super.viewModelStore

    override val viewModelStore: ViewModelStore
        get() = if (isAdded) provideViewModelStore() else super.viewModelStore
}
