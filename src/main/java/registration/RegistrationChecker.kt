package registration

/**
 * Tells whether the user has already finished registering, so the onboarding step checks can pass
 * without loading anything.
 */
interface RegistrationChecker {
    fun isRegistered(): Boolean
}
