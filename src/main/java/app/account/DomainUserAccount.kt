/*
 * Pairs one User with one DomainAccount as an immutable value.
 */
package app.account

import users.User

data class DomainUserAccount(
    val user: User,
    val account: DomainAccount
)
