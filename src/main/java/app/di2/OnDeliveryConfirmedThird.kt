/*
 * A suspend () -> Unit whose invoke calls favouritesNavigator.onDeliveryConfirmed from within a
 * coroutine.
 */
package app.di2

import navigation.FavouritesNavigator

class OnDeliveryConfirmedThird(
    private val favouritesNavigator: FavouritesNavigator
) : suspend () -> Unit {
    override suspend fun invoke() {
        favouritesNavigator.onDeliveryConfirmed()
    }
}
