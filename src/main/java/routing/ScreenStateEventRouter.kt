package routing

import app.navigation.NavigationParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** [EventRouter] keeping the latest screen state in [state] for the screen that shows it. */
class ScreenStateEventRouter : EventRouter {

    private val _state = MutableStateFlow<NavigationParams?>(null)
    val state: StateFlow<NavigationParams?> = _state.asStateFlow()

    override fun dispatch(event: NavigationParams) {
        _state.value = event
    }
}
