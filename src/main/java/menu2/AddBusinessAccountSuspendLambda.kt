/*
 * Logs the create-business selection, then passes the promo service's business switch result to
 * onBookingState.
 */
package menu2

import app.accountswitch.SwitchType
import analytics.events.CreateBusinessAccountSelectedEvent

internal suspend fun MenuViewModel.runAddBusinessAccount() {
    this.navigator.dispatchEvent(CreateBusinessAccountSelectedEvent)
    this.onBookingState(this.promoService.switchAccount(SwitchType.BUSINESS))
}
