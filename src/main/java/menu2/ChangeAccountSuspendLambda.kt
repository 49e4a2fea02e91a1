/*
 * Reports the change-account selection through the navigator's event dispatch.
 */
package menu2

import analytics.events.ChangeAccountSelectedEvent

internal suspend fun MenuViewModel.runChangeAccount() {
    this.navigator.dispatchEvent(ChangeAccountSelectedEvent)
}
