package presentation

import app.tips.navigation.TipCoordinator

/**
 * The tip options screen is closed.
 */
class TipOptionsBackNavigation(private val coordinator: TipCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.onDismissDefaultTip()
    }
}
