/*
 * Stands for: the server's map services the booking screen calls: reverse geocoding of the map's
 * centre (address.AddressSuggestionsApi) and the free cars around the user (app.data.vehicle.VehicleApi),
 * answered from [BookingMap].
 *
 * Routes:
 *   GET v1/geo/geocoder/reverse   ?latitude=&longitude=&limit=: the known street addresses within
 *                                 ADDRESS_RADIUS_METRES of the point, nearest first, at most limit
 *   GET v1/vehicles/around        ?latitude=&longitude=: the free cars within VEHICLE_RADIUS_METRES
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The street addresses the geocoder knows and the free cars on the road. */
class BookingMap {

    /** A street address at a point. */
    data class Address(
        val id: String, val street: String, val houseNumber: String?, val zip: String?, val city: String?,
        val countryCode: String?, val latitude: Double, val longitude: Double,
    )

    /** A free car, by its driver's id, where it is now. */
    data class Vehicle(val driverId: String, val latitude: Double, val longitude: Double)

    val addresses = ConcurrentHashMap<String, Address>()

    /** Free cars by driver id; placing a driver again moves the car. */
    val vehicles = ConcurrentHashMap<String, Vehicle>()

    fun addAddress(street: String, houseNumber: String?, zip: String?, city: String?, countryCode: String?, latitude: Double, longitude: Double): Address =
        Address("address-${addresses.size + 1}", street, houseNumber, zip, city, countryCode, latitude, longitude)
            .also { addresses[it.id] = it }

    fun placeVehicle(driverId: String, latitude: Double, longitude: Double) {
        vehicles[driverId] = Vehicle(driverId, latitude, longitude)
    }

    companion object {
        const val ADDRESS_RADIUS_METRES = 250.0
        const val VEHICLE_RADIUS_METRES = 5000.0

        /** Great-circle distance in metres. */
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * 6_371_000.0 * asin(sqrt(a))
        }
    }
}

/** Answers the booking map routes; null when [path] is none of them. */
internal fun BackendDispatcher.bookingRoute(method: String, path: String, query: Map<String, String?>): MockResponse? {
    if (method != "GET") return null
    val map = state.bookingMap
    return when (path) {
        "v1/geo/geocoder/reverse" -> {
            val (latitude, longitude) = point(query)
            val limit = query["limit"]?.toIntOrNull() ?: 1
            json(mapOf("addresses" to map.addresses.values
                .map { it to BookingMap.distance(latitude, longitude, it.latitude, it.longitude) }
                .filter { it.second <= BookingMap.ADDRESS_RADIUS_METRES }
                .sortedBy { it.second }
                .take(limit)
                .map { (it, _) ->
                    mapOf(
                        "id" to it.id, "street" to it.street, "houseNumber" to it.houseNumber, "zip" to it.zip,
                        "city" to it.city, "countryCode" to it.countryCode,
                        "coordinates" to mapOf("latitude" to it.latitude, "longitude" to it.longitude),
                    )
                }))
        }
        "v1/vehicles/around" -> {
            val (latitude, longitude) = point(query)
            json(mapOf("vehicles" to map.vehicles.values
                .filter { BookingMap.distance(latitude, longitude, it.latitude, it.longitude) <= BookingMap.VEHICLE_RADIUS_METRES }
                .sortedBy { it.driverId }
                .map { mapOf("driverId" to it.driverId, "coordinates" to mapOf("latitude" to it.latitude, "longitude" to it.longitude)) }))
        }
        else -> null
    }
}

private fun point(query: Map<String, String?>): Pair<Double, Double> {
    val latitude = query["latitude"]?.toDoubleOrNull()
    val longitude = query["longitude"]?.toDoubleOrNull()
    require(latitude != null && longitude != null) { "latitude and longitude are required" }
    return latitude to longitude
}
