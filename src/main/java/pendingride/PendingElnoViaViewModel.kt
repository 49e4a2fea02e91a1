package pendingride

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the pending ride tracking screen, shown while the ride's state is looked up; the
 * screen's image and title read nothing from it. Once made, it looks the ride's state up with
 * [lookUpRideState], which opens the tracking screen for that state.
 */
class PendingElnoViaViewModel(
    application: Application,
    private val lookUpRideState: suspend () -> Unit,
) : ViewModelBase(application) {

    init {
        viewModelScope.launch(Dispatchers.IO) { lookUpRideState() }
    }
}
