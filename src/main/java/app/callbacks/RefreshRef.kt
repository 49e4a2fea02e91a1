/*
 * Wraps the pickup view model's refresh as a suspend callback; the block body discards whatever
 * refresh returns.
 */
package app.callbacks

import pickup.PickupViewModel

class RefreshRef(private val receiver: PickupViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver.refresh()
    }
}
