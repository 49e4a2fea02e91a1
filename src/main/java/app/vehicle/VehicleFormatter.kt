package app.vehicle

import android.content.Context
import app.domain.booking.DomainVehicle
import com.sixfiveninetaxis.passengerapp.R

/** One line describing a vehicle: make and model first, then its colour. */
object VehicleFormatter {

    fun format(vehicle: DomainVehicle, context: Context): String {
        val name = listOfNotNull(vehicle.make, vehicle.model).filter { it.isNotBlank() }.joinToString(" ")
        val colour = vehicle.colour?.takeIf { it.isNotBlank() } ?: return name
        if (name.isEmpty()) return colour
        return context.getString(R.string.pair_pay_vehicle_description, name, colour)
    }
}
