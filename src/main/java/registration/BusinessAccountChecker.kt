package registration

/**
 * Business-account users are registered by their company, so for them the onboarding step checks
 * pass without loading anything. [isBusinessAccount] reads the signed-in account's type.
 */
class BusinessAccountChecker(private val isBusinessAccount: () -> Boolean) : RegistrationChecker {

    override fun isRegistered(): Boolean = isBusinessAccount()
}
