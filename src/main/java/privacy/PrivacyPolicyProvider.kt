package privacy

/** Gives the address of the privacy policy the about screen opens. */
interface PrivacyPolicyProvider {
    fun provide(): String
}
