package onboardingflag

/**
 * Whether the user has been through a one-time onboarding step (the e-mail step): kept on the
 * device, per user.
 */
interface OnboardingFlagRepository {
    fun hasSeen(): Boolean
    fun setSeen(seen: Boolean)
}
