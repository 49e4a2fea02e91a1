/*
 * The call-driver option's action: it sends the call-icon analytics event through the view model's
 * navigator, then runs its onCallRequested callback.
 */
package app.elnovia.ui

import app.analytics.ride.DriverOnTheWayToPickupCallIconSelectedEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.dispatch

class RequestCallRef(private val receiver: DriverDetailsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.apply {
            dispatch(navigator, DriverOnTheWayToPickupCallIconSelectedEvent)
            onCallRequested()
        }
    }
}
