/*
 * Wraps the navigator's onDeliveryConfirmed as a suspend no-argument callback that forwards each
 * call.
 */
package app.callbacks

import navigation.FavouritesNavigator

class OnDeliveryConfirmedRef(private val receiver: FavouritesNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onDeliveryConfirmed()
}
