/*
 * Takes the same two nullable strings as the other payment authorization wrappers but routes them
 * to favouritesNavigator.
 */
package app.di2

import navigation.FavouritesNavigator

class GoToPaymentAuthorizationThird(
    private val favouritesNavigator: FavouritesNavigator
) : Function2<String?, String?, Unit> {
    override fun invoke(code: String?, hostId: String?) {
        favouritesNavigator.goToPaymentAuthorization(code, hostId)
    }
}
