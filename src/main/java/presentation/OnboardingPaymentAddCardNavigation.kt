package presentation

import navigation.onboarding.OnboardingFlowCoordinator

/** "Card" on the payment method step: opens the add-card screen. */
class OnboardingPaymentAddCardNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    override fun invoke() = coordinator.goToAddCreditCard()
}
