/*
 * Wraps an OnboardingFlowCoordinator as a suspend function, forwarding each DomainNavigationParams
 * to its start so callers can launch onboarding.
 */
package app.navigation3

import app.navigation.NavigationParams as DomainNavigationParams
import navigation.onboarding.OnboardingFlowCoordinator

internal class StartOnboardingReference(private val receiver: OnboardingFlowCoordinator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
