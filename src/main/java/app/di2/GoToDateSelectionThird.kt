/*
 * Calls favouritesNavigator.goToDateSelection rather than the offer flow, exposed as a () -> Unit.
 */
package app.di2

import navigation.FavouritesNavigator

class GoToDateSelectionThird(
    private val favouritesNavigator: FavouritesNavigator
) : Function0<Unit> {
    override fun invoke() {
        favouritesNavigator.goToDateSelection()
    }
}
