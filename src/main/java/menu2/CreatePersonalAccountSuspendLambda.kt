/*
 * Logs the create-personal selection, then passes the promo service's personal switch result to
 * onBookingState.
 */
package menu2

import app.accountswitch.SwitchType
import analytics.events.CreatePersonalAccountSelectedEvent

internal suspend fun MenuViewModel.runCreatePersonalAccount() {
    this.navigator.dispatchEvent(CreatePersonalAccountSelectedEvent)
    this.onBookingState(this.promoService.switchAccount(SwitchType.PERSONAL))
}
