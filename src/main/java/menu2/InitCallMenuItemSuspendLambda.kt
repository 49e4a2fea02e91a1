/*
 * Logs the call-company selection, then starts a support call.
 */
package menu2

import analytics.events.CallTaxiCompanySelectedEvent

internal suspend fun MenuViewModel.initCallMenuItem() {
    this.navigator.dispatchEvent(CallTaxiCompanySelectedEvent)
    supportActions.callSupport()
}
