/*
 * Places the destination marker on the map from a rendered bitmap for the ItemView that
 * showDestination creates. It replaces the activity's destinationMarker with one at the item's
 * coordinates, anchored by its MarkerAnchor, titled and tagged so a tap selects the destination
 * field. Without coordinates the marker is removed.
 */
package com.belronex.booking.presentation

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import model.MapMarkerItem

class DestinationMarkerCallback(
    private val item: MapMarkerItem,
    private val activity: BookingActivity,
    private val destination: MapMarkerItem
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val booking = item.coordinates
        val anchor = activity.markerAnchor(destination.anchor)
        if (booking != null) {
            activity.destinationMarker?.let {
                // The marker already stands at this position
                if (it.position?.latitude == booking.latitude && it.position.longitude == booking.longitude) {
                    return
                }
            }
            // A marker at a different position is replaced; with a null map the field ends up
            // null.
            activity.destinationMarker?.remove()
            val markerOptions = MarkerOptions()
                .position(LatLng(booking.latitude, booking.longitude))
                .anchor(anchor.first, anchor.second)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

            activity.destinationMarker = activity.map?.addMarker(markerOptions)

            activity.destinationMarker?.title = item.title
            activity.destinationMarker?.tag = "DESTINATION_MARKER_TAG"
        } else {
            activity.destinationMarker?.remove()
            activity.destinationMarker = null
        }
    }
}
