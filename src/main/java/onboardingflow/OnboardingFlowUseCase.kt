package onboardingflow

import onboardingflag.OnboardingFlagRepository

/**
 * Whether the onboarding flow still has to be shown: until the user has been through it.
 */
class OnboardingFlowUseCase(private val onboardingRepository: OnboardingFlagRepository) {

    fun isOnboardingRequired(): Boolean = !onboardingRepository.hasSeen()

    /** Called when the user finished (or left) onboarding, so it is not shown again. */
    fun onOnboardingCompleted() = onboardingRepository.setSeen(true)
}
