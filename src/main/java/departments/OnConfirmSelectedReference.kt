package departments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the current selection, which may be null, then calls onSaved and onDismiss.
 */
class OnConfirmSelectedReference(private val receiver: DepartmentListViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            receiver.selectDepartmentUseCase(receiver.selectedDepartment)
        }.invokeOnCompletion {
            // Runs after the save finishes, whether or not it failed
            receiver.onSaved.invoke()
            receiver.onDismiss.invoke()
        }
    }
}
