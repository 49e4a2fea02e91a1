package app.history.confirmation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.ViewModelBase
import kotlinx.coroutines.launch

/**
 * Asks whether an upcoming booking from the history is to be cancelled: confirming goes on to the
 * cancellation reasons ([onConfirm]), dismissing goes back to the booking ([onBack]).
 */
class HistoryConfirmationViewModel(
    application: Application,
    private val onConfirm: suspend () -> Unit,
    private val onBack: suspend () -> Unit,
) : ViewModelBase(application) {

    fun confirm() {
        viewModelScope.launch { onConfirm() }
    }

    override fun requestDismiss() {
        viewModelScope.launch { onBack() }
    }
}
