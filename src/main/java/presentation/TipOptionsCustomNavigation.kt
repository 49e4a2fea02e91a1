package presentation

import app.tips.navigation.TipCoordinator

/**
 * From the tip options to entering a custom tip.
 */
class TipOptionsCustomNavigation(private val coordinator: TipCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.goToCustomTip()
    }
}
