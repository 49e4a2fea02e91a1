/*
 * Sets the address of a chosen recent item as the view model's selected address.
 */
package app.search

import addressitems.RecentItem

internal class RecentSelectedAction(
    private val viewModel: SearchAddressViewModel,
    private val recent: RecentItem,
) {
    suspend operator fun invoke() {
        viewModel.applySelectedAddress(recent.item.address)
    }
}
