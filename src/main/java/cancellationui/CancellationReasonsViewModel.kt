package cancellationui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.ui.ViewModelBase
import cancellation.CancellationReason
import cancellation.FetchCancellationReasonsUseCase
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sheet listing the reasons a prebooking can be cancelled for. One reason at a time is
 * selected; closing the sheet goes back to the prebooking details.
 */
class CancellationReasonsViewModel(
    application: Application,
    private val onBack: () -> Unit,
    private val fetchCancellationReasonsUseCase: FetchCancellationReasonsUseCase,
    val analytics: DispatcherRunner
) : ViewModelBase(application) {

    val reasons = MutableLiveData<List<CancellationReason>>()

    val selectedReason = MutableLiveData<CancellationReason?>()

    /** Starts false, so the confirm button is off until a reason is picked. */
    val hasSelection = MutableLiveData(false)

    /** Loads the reasons; a failed load leaves the list empty. */
    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = fetchCancellationReasonsUseCase.execute()
            reasons.postValue(if (result is Result.Success) result.value else emptyList())
        }
    }

    /** Selects [reason]; for OTHER, [text] is what the user typed. */
    fun select(reason: CancellationReason, text: String? = null) {
        val selected = if (text != null) reason.copy(text = text) else reason
        selectedReason.value = selected
        hasSelection.value = true
    }

    override fun requestDismiss() = onBack()
}
