/*
 * Lists the three kinds of account a DomainAccount can have.
 */
package app.account

enum class AccountType {
    PERSONAL,
    LEGACY_BUSINESS,
    BUSINESS_SOLUTION
}
