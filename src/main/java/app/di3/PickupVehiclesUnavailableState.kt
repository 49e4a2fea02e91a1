package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * The cars around the pickup could not be fetched.
 */
object PickupVehiclesUnavailableState : DialogState(
    messageResId = R.string.pickup_vehicles_unavailable_message
)
