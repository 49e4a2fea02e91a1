/*
 * Holds the user profile screen state: names, phone, email, account fields and communication
 * language, each optional text paired with a visibility flag.
 */
package app.profile.userprofile

/**
 * Only the name and phone fields lack defaults. Every visibility flag defaults to false.
 */
internal data class UserProfileItemViewModel(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val isPhoneNumberVisible: Boolean = false,
    val email: String? = null,
    val isEmailVisible: Boolean = false,
    val accountName: String? = null,
    val isAccountNameVisible: Boolean = false,
    val accountNumber: String? = null,
    val isAccountNumberVisible: Boolean = false,
    val accountReference: String? = null,
    val isAccountReferenceVisible: Boolean = false,
    val communicationLanguageVisible: Boolean = false,
    val communicationLanguageText: String? = null,
)
