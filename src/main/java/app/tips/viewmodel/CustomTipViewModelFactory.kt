package app.tips.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model of a screen with a typed tip amount in its child views: it creates the
 * [CustomTipViewModelWithScope] they share.
 */
class CustomTipViewModelFactory(
    application: Application
) : AndroidViewModel(application), ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CustomTipViewModelWithScope::class.java)) {
            "Unknown view model class ${modelClass.name}"
        }
        return CustomTipViewModelWithScope(getApplication()) as T
    }
}
