/*
 * Exposes favouritesNavigator.goToSetDeliveryAddress as a () -> Unit callable with no arguments.
 */
package app.di2

import navigation.FavouritesNavigator

class GoToSetDeliveryAddressThird(
    private val favouritesNavigator: FavouritesNavigator
) : Function0<Unit> {
    override fun invoke() {
        favouritesNavigator.goToSetDeliveryAddress()
    }
}
