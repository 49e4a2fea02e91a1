/*
 * A suspend () -> Unit whose invoke calls favouritesNavigator.onDeliveryOrderDismissed from within
 * a coroutine.
 */
package app.di2

import navigation.FavouritesNavigator

class OnDeliveryOrderDismissedThird(
    private val favouritesNavigator: FavouritesNavigator
) : suspend () -> Unit {
    override suspend fun invoke() {
        favouritesNavigator.onDeliveryOrderDismissed()
    }
}
