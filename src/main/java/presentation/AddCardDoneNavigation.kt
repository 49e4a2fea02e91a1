package presentation

import paymentcoordinator.AddCardCoordinator

/**
 * The card was saved: the add-card screen closes with a result.
 */
class AddCardDoneNavigation(private val coordinator: AddCardCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.onCardAdded()
    }
}
