package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * The pickup sheet could not have the location: the pickup is set by moving the map.
 */
object PickupLocationUnavailableState : DialogState(
    messageResId = R.string.pickup_location_unavailable_message
)
