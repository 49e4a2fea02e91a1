package com.belronex.booking.presentation.pickupaddress

import app.di3.PickupLocationUnavailableState
import app.di3.PickupVehiclesUnavailableState
import app.event.Event

/**
 * The pickup sheet's messages about the map, shown as banners through the sheet's view model.
 */
internal class PickupAddressMessenger {

    /** The location could not be had: the pickup is to be set by moving the map. */
    fun showLocationPermissionDenied(fragment: PickupAddressFragment) {
        fragment.viewModel.bannerEvent.postValue(Event(PickupLocationUnavailableState))
    }

    /** The cars around the pickup could not be fetched. */
    fun showVehiclesNotAvailable(fragment: PickupAddressFragment) {
        fragment.viewModel.bannerEvent.postValue(Event(PickupVehiclesUnavailableState))
    }
}
