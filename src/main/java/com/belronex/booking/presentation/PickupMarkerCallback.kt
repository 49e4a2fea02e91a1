/*
 * Places the pickup marker from a rendered bitmap like the destination callback, but without its
 * same-position check: each call removes the activity's pickupMarker and adds a fresh one at the
 * item's coordinates, tagged for markerClickListener. Without coordinates the marker is removed.
 */
package com.belronex.booking.presentation

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import model.MapMarkerItem

class PickupMarkerCallback(
    private val item: MapMarkerItem,
    private val activity: BookingActivity,
    private val pickup: MapMarkerItem
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val booking = item.coordinates
        val anchor = activity.markerAnchor(pickup.anchor)
        if (booking != null) {
            activity.pickupMarker?.remove()
            val markerOptions = MarkerOptions()
                .position(LatLng(booking.latitude, booking.longitude))
                .anchor(anchor.first, anchor.second)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

            // A null map leaves pickupMarker null.
            activity.pickupMarker = activity.map?.addMarker(markerOptions)
            activity.pickupMarker?.title = item.title
            activity.pickupMarker?.tag = "PICKUP_MARKER_TAG"
        } else {
            activity.pickupMarker?.remove()
            activity.pickupMarker = null
        }
    }
}
