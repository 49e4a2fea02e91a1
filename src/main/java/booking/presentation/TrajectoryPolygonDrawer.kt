/*
 * Draws a curved line between pickup and destination on the activity's map as a self-overlapping
 * polygon and adds it to the activity's polygons collection. It finds the midpoint, places a
 * centre point off to one side of it, sweeps 500 points around that centre from the source heading
 * to the destination heading, then walks the points back so the outline returns along itself.
 * Returns null when no map is ready, otherwise the result of that add.
 */
package booking.presentation

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.belronex.booking.presentation.BookingActivity
import androidx.appcompat.R
import app.domain.address.DomainCoordinates
import app.ui.resolveThemeAttribute
import app.ui.measure.destinationPoint
import app.ui.measure.distanceBetween
import app.ui.measure.headingBetween

internal class TrajectoryPolygonDrawer(private val activity: BookingActivity) :
    Function2<DomainCoordinates, DomainCoordinates, Boolean?> {
    override fun invoke(pickupPosition: DomainCoordinates, destinationPosition: DomainCoordinates): Boolean? {
        val polygons = activity.polygons
        val googleMap = activity.map ?: return null
        val source = LatLng(pickupPosition.latitude, pickupPosition.longitude)
        val destination = LatLng(destinationPosition.latitude, destinationPosition.longitude)
        val buildColor = activity.resolveThemeAttribute(R.attr.colorPrimary)

        val result: LatLng
        val totalDistance: Double
        val initHeading: Double
        val heading = headingBetween(source, destination)
        // A negative heading swaps the roles, so the midpoint and base heading are measured from
        // the destination side.
        if (heading < 0) {
            totalDistance = distanceBetween(destination, source)
            initHeading = headingBetween(destination, source)
            result = destinationPoint(destination, totalDistance * 0.5, initHeading)
        } else {
            totalDistance = distanceBetween(source, destination)
            initHeading = heading
            result = destinationPoint(source, totalDistance * 0.5, initHeading)
        }
        val points = 500
        // For a distance of 1000 the arc radius is 1.09*500/0.6 ≈ 908.3 and the centre sits
        // 0.91*500/0.6 ≈ 758.3 from the midpoint, at right angles to the base heading.
        val major = (1 + 0.09) * totalDistance * 0.5 / (2 * 0.30)
        val offSet = destinationPoint(result, (1 - 0.09) * totalDistance * 0.5 / (2 * 0.30), initHeading + 90)
        val offsetHeading = headingBetween(offSet, source)
        val offsetHeadingEnd = headingBetween(offSet, destination)
        val unitHeading = (offsetHeadingEnd - offsetHeading) / points
        val polygonOptions = PolygonOptions()
        val northPoints = mutableListOf<LatLng>()

        (0 until points).forEach {
            val first = destinationPoint(offSet, major, offsetHeading + (unitHeading * it))
            polygonOptions.add(first)
            northPoints.add(first)
        }

        // Walk the arc back (without its first point) so the polygon outlines a thin curve.
        (northPoints.size - 1 downTo 1).forEach {
            polygonOptions.add(northPoints[it])
        }

        // Stroke is four density-independent units converted to pixels and truncated; density 2.75
        // gives 11.
        polygonOptions
            .strokeColor(buildColor)
            .strokeWidth((4 * Resources.getSystem().displayMetrics.density).toInt().toFloat())

        val polygon = googleMap.addPolygon(polygonOptions)

        northPoints.clear()
        return polygons.add(polygon)
    }
}
