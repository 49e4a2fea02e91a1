package presentation

import aboutcoordinator.AboutCoordinator

/**
 * The about screen is closed.
 */
class AboutBackNavigation(private val coordinator: AboutCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.dismiss()
    }
}
