/*
 * Holds an account's identifiers and type; accountType simply returns type.
 */
package app.account

data class DomainAccount(
    val id: String,
    val type: AccountType,
    val name: String? = null,
    val number: String?,
    val reference: String?,
    val userName: String? = null
) {
    val accountType: AccountType
        get() = type
}
