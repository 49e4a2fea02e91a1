/*
 * Stands for: the server's geography for the booking screen's addresses, answering
 * address.AddressSuggestionsApi, app.data.coverage.CoverageApi, app.data.eta.EtaApi and
 * app.recents.data.RecentsApi from the places the address search knows (FavouritePlaces.places, the
 * gazetteer) and the [AddressGeography] of BackendState.
 *
 * Routes:
 *   GET v1/geo/suggestions            ?search=: the known places whose description holds the text
 *   GET v1/geo/suggestions/{id}       the full address of a place (street and city split at the
 *                                     description's first comma)
 *   GET v1/coverage                   ?latitude=&longitude=: covered when inside a coverage zone
 *   GET v1/eta                        ?latitude=&longitude=: minutes a car from the zone's base needs
 *                                     at [AddressGeography.speedKmh]; 404 outside every zone
 *   GET v1/users/me/recent-addresses  the addresses of the signed-in user's bookings (BackendState.bookings),
 *                                     newest first, each once, with the coordinates of the known place
 */
package backend

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Where the service runs: coverage zones, each with its car base at the centre. */
class AddressGeography {

    /** A served area: the circle of [radiusKm] around its centre, where its cars wait. */
    data class Zone(val name: String, val latitude: Double, val longitude: Double, val radiusKm: Double)

    /** The served areas; a point outside all of them is not covered. */
    val zones = CopyOnWriteArrayList<Zone>()

    /** How fast a car drives to a pickup, in km/h. */
    @Volatile
    var speedKmh: Double = 30.0

    fun zoneAt(latitude: Double, longitude: Double): Zone? =
        zones.filter { distanceKm(it.latitude, it.longitude, latitude, longitude) <= it.radiusKm }
            .minByOrNull { distanceKm(it.latitude, it.longitude, latitude, longitude) }

    companion object {
        /** Great-circle distance in km. */
        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(a))
        }

        fun address(place: FavouritePlaces.Place): Map<String, Any?> = mapOf(
            "id" to place.id,
            "description" to place.description,
            "coordinates" to mapOf("latitude" to place.latitude, "longitude" to place.longitude),
        )
    }
}

/** Answers the geography routes; null when [path] is none of them. */
internal fun BackendDispatcher.addressRoute(request: RecordedRequest, method: String, path: String, query: Map<String, String?>): MockResponse? {
    if (method != "GET") return null
    val places = state.favouritePlaces.places
    val geography = state.addressGeography
    return when {
        path == "v1/geo/suggestions" -> {
            val text = query["search"].orEmpty().trim()
            json(mapOf("suggestions" to places.values.sortedBy { it.id }
                .filter { text.isNotEmpty() && it.description.contains(text, ignoreCase = true) }
                .map { AddressGeography.address(it) }))
        }
        path.startsWith("v1/geo/suggestions/") -> places[path.removePrefix("v1/geo/suggestions/")]
            ?.let { json(details(it)) } ?: error(404, "suggestion_not_found")
        path == "v1/coverage" -> {
            val latitude = query["latitude"]?.toDoubleOrNull() ?: return error(400, "latitude_required")
            val longitude = query["longitude"]?.toDoubleOrNull() ?: return error(400, "longitude_required")
            json(mapOf("covered" to (geography.zoneAt(latitude, longitude) != null)))
        }
        path == "v1/eta" -> {
            val latitude = query["latitude"]?.toDoubleOrNull() ?: return error(400, "latitude_required")
            val longitude = query["longitude"]?.toDoubleOrNull() ?: return error(400, "longitude_required")
            val zone = geography.zoneAt(latitude, longitude) ?: return error(404, "no_coverage")
            val km = AddressGeography.distanceKm(zone.latitude, zone.longitude, latitude, longitude)
            json(mapOf("minutes" to maxOf(1.0, Math.ceil(km / geography.speedKmh * 60))))
        }
        path == "v1/users/me/recent-addresses" -> signedIn(request) { account ->
            json(state.bookings.values.filter { it.accountId == account.id }.sortedByDescending { it.date }
                .flatMap { listOf(it.pickup, it.destination) }.distinct()
                .map { description -> places.values.firstOrNull { it.description == description }?.let { AddressGeography.address(it) }
                    ?: mapOf("description" to description) })
        }
        else -> null
    }
}

/** A place's full address: the description's part before the first comma is the street, the rest the city. */
private fun details(place: FavouritePlaces.Place): Map<String, Any?> {
    val street = place.description.substringBefore(',').trim()
    val city = place.description.substringAfter(',', "").trim().ifEmpty { null }
    return mapOf(
        "id" to place.id,
        "street" to street,
        "city" to city,
        "coordinates" to mapOf("latitude" to place.latitude, "longitude" to place.longitude),
    )
}
