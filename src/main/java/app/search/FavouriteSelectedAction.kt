/*
 * Sets the address stored on a chosen favourite item as the search view model's selected address.
 */
package app.search

import addressitems.FavouriteItem

internal class FavouriteSelectedAction(
    private val viewModel: SearchAddressViewModel,
    private val favourite: FavouriteItem,
) {
    suspend operator fun invoke() {
        viewModel.applySelectedAddress(favourite.favourite.address)
    }
}
