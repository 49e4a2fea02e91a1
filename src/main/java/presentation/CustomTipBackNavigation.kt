package presentation

import app.tips.navigation.TipCoordinator

/**
 * The custom tip screen is left: back to the tip options.
 */
class CustomTipBackNavigation(private val coordinator: TipCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.onDismissCustomTip()
    }
}
