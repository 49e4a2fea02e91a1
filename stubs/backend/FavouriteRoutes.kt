/*
 * Stands for: the server's favourite places and the address search they are picked from, answering
 * app.data.favourites.FavouritesApi and the address Apis (app.data.address.AddressApi,
 * addressdetails.AddressDetailsApi) from [FavouritePlaces].
 *
 * Routes:
 *   GET    v1/favourites                the signed-in user's favourites
 *   POST   v1/favourites                a favourite (JSON of DomainFavourite): adds it, or saves again (renames)
 *                                      the favourite of its type kept at that address; 422 favourite_type_taken
 *                                      for a second home or work, 409 favourites_limit_reached at the limit
 *   DELETE v1/favourites                the favourite in the body: removes it (404 when none matches)
 *   GET    v1/addresses/suggestions     ?query=: the known places whose description holds the query
 *   GET    v1/addresses/{id}            the place of a suggestion
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Each account's favourites and the places the address search knows. */
class FavouritePlaces {

    /** A saved favourite as the app sends it: [type] HOME, WORK or CUSTOM. */
    data class Favourite(val name: String, val type: String, val address: JsonObject) {
        val description: String? get() = address.get("description")?.takeIf { !it.isJsonNull }?.asString
    }

    /** A place the address search finds. */
    data class Place(val id: String, val description: String, val latitude: Double, val longitude: Double)

    /** Favourites by account id, oldest first. */
    val byAccount = ConcurrentHashMap<String, MutableList<Favourite>>()

    /** Places by id. */
    val places = ConcurrentHashMap<String, Place>()

    /** How many favourites an account may keep. */
    @Volatile
    var limit: Int = 10

    fun of(account: BackendState.Account): MutableList<Favourite> =
        byAccount.getOrPut(account.id) { java.util.Collections.synchronizedList(mutableListOf()) }

    fun addPlace(description: String, latitude: Double, longitude: Double): Place =
        Place("place-${places.size + 1}", description, latitude, longitude).also { places[it.id] = it }
}

/** Answers the favourites and address routes; null when [path] is none of them. */
internal fun BackendDispatcher.favouriteRoute(request: RecordedRequest, method: String, path: String, query: Map<String, String?>): MockResponse? {
    val store = state.favouritePlaces
    return when {
        path == "v1/favourites" && method == "GET" -> signedIn(request) { account -> json(store.of(account).toList()) }
        path == "v1/favourites" && method == "POST" -> signedIn(request) { account -> saveFavourite(store, account, favourite(request)) }
        path == "v1/favourites" && method == "DELETE" -> signedIn(request) { account ->
            val favourite = favourite(request)
            if (store.of(account).removeIf { it.type == favourite.type && it.name == favourite.name && it.description == favourite.description }) {
                MockResponse().setResponseCode(204)
            } else error(404, "favourite_not_found")
        }
        path == "v1/addresses/suggestions" && method == "GET" -> {
            val text = query["query"].orEmpty().trim()
            json(mapOf("provider" to "google", "suggestions" to store.places.values.sortedBy { it.id }
                .filter { text.isNotEmpty() && it.description.contains(text, ignoreCase = true) }
                .map { mapOf("id" to it.id, "description" to it.description, "latitude" to it.latitude, "longitude" to it.longitude) }))
        }
        path.startsWith("v1/addresses/") && method == "GET" -> store.places[path.removePrefix("v1/addresses/")]
            ?.let { json(mapOf("description" to it.description, "coordinates" to mapOf("latitude" to it.latitude, "longitude" to it.longitude))) }
            ?: error(404, "address_not_found")
        else -> null
    }
}

private fun favourite(request: RecordedRequest): FavouritePlaces.Favourite {
    val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
    val name = body.get("name")?.takeIf { !it.isJsonNull }?.asString?.trim()
    val type = body.get("type")?.takeIf { !it.isJsonNull }?.asString
    val address = body.get("address")?.takeIf { it.isJsonObject }?.asJsonObject
    require(!name.isNullOrEmpty() && type in setOf("HOME", "WORK", "CUSTOM") && address != null) { "name, type and address are required" }
    return FavouritePlaces.Favourite(name!!, type!!, address!!)
}

private fun BackendDispatcher.saveFavourite(store: FavouritePlaces, account: BackendState.Account, favourite: FavouritePlaces.Favourite): MockResponse {
    val favourites = store.of(account)
    synchronized(favourites) {
        // The favourite kept at that address with that type is the one saved again (renamed or edited), no second one
        if (favourite.type != "CUSTOM" && favourites.any { it.type == favourite.type && it.description != favourite.description }) return error(422, "favourite_type_taken")
        val renamed = favourites.indexOfFirst { it.type == favourite.type && it.description == favourite.description }
        when {
            renamed >= 0 -> favourites[renamed] = favourite
            favourites.size >= store.limit -> return error(409, "favourites_limit_reached")
            else -> favourites += favourite
        }
    }
    return MockResponse().setResponseCode(201)
}
