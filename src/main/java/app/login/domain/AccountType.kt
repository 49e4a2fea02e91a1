package app.login.domain

/**
 * Which sign-in the user chose on the login screen: "Get started" (personal) or the business login.
 * [value] is how the sign-in service names it.
 */
enum class AccountType(val value: String) {
    PERSONAL("personal"),
    BUSINESS("business"),
}
