/*
 * Exposes favouritesNavigator.goToPaymentSelector as a no-argument () -> Unit callable.
 */
package app.di2

import navigation.FavouritesNavigator

class GoToPaymentSelectorThird(
    private val favouritesNavigator: FavouritesNavigator
) : Function0<Unit> {
    override fun invoke() {
        favouritesNavigator.goToPaymentSelector()
    }
}
