/*
 * Event payload that carries the type of the account the menu switched to.
 */
package menu2

import app.account.AccountType

data class AccountSwitched(val type: AccountType)
