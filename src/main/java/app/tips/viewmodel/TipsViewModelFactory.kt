package app.tips.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model of a screen that shows tip options in its child views: it creates the
 * [TipsViewModelWithScope] they share.
 */
class TipsViewModelFactory(
    application: Application
) : AndroidViewModel(application), ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(TipsViewModelWithScope::class.java)) {
            "Unknown view model class ${modelClass.name}"
        }
        return TipsViewModelWithScope(getApplication()) as T
    }
}
