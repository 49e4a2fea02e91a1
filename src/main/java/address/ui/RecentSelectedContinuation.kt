/*
 * Logs that a recent address was chosen, through the view model's resourceProvider, and does
 * nothing more.
 */
package address.ui

import analytics.events.RecentAddressSelectedEvent
import app.ui.dispatch

class RecentSelectedContinuation(
    private val viewModel: AddressViewModel
) {
    operator fun invoke() =
        viewModel.dispatch(viewModel.resourceProvider, RecentAddressSelectedEvent)
}
