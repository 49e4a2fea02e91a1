package menu2

import analytics.events.CallTaxiCompanySelectedEvent

private suspend fun MenuViewModel.initCallMenuItem() {
    // Only dispatches the analytics event; no call is placed here.
    this.navigator.dispatchEvent(CallTaxiCompanySelectedEvent)
}
