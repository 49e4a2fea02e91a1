/*
 * Exposes favouritesNavigator.goToSetPickupAddress as a () -> Unit callable with no arguments.
 */
package app.di2

import navigation.FavouritesNavigator

class GoToSetPickupAddressThird(
    private val favouritesNavigator: FavouritesNavigator
) : Function0<Unit> {
    override fun invoke() {
        favouritesNavigator.goToSetPickupAddress()
    }
}
