/*
 * Asks the geocoder for the address at a point and maps its first result into a DomainAddress. An
 * unsuccessful or empty answer, or any thrown exception except cancellation, becomes a Failure.
 */
package app.data.geocoding

import address.AddressSuggestionsApi
import app.domain.address.DomainCoordinates
import app.domain.geocoding.ReverseGeocoder
import app.network.NetworkClient
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import errors.ErrorInfo
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * The address at a point, from the geocoder (AddressSuggestionsApi.reverseGeocode) in the device's
 * language: the nearest address it finds. No address there is a failure.
 */
class ReverseGeocoderImpl(private val client: NetworkClient<AddressSuggestionsApi>) : ReverseGeocoder {

    override suspend fun lookup(latitude: Double, longitude: Double): Result<DomainAddress> = try {
        // Locale.getDefault().language is the device's language code, such as "en", so the answer
        // follows the device's language.
        val response = client.api.reverseGeocode(Locale.getDefault().language, latitude, longitude, "1")
        val address = response.body()?.addresses?.firstOrNull()
        if (response.isSuccessful && address != null) {
            // "Street 12" as the first line; the description adds the city: "Street 12, City".
            val street = listOfNotNull(address.street, address.houseNumber).joinToString(" ").ifEmpty { null }
            // The geocoder's own coordinates are used only when it sends both of them; otherwise
            // the queried point is kept, so a lone latitude or longitude never makes half a pair.
            val lat = address.coordinates?.latitude
            val lng = address.coordinates?.longitude
            // With neither street nor house number, street is null, so the description is only the
            // city (for example "City", not ", City"). With no city as well, the description is
            // empty.
            Result.Success(
                DomainAddress(
                    description = listOfNotNull(street, address.city).joinToString(", "),
                    coordinates = if (lat != null && lng != null) DomainCoordinates(lat, lng) else DomainCoordinates(latitude, longitude),
                    countryCode = address.countryCode,
                    zip = address.zip,
                    street1 = street,
                    city = address.city,
                )
            )
        } else {
            // A successful answer with no addresses also lands here, with the queried point and
            // the HTTP code in the message.
            Result.Failure(ErrorInfo("No address found at $latitude, $longitude (${response.code()})"))
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.Failure(ErrorInfo("Unable to look up the address: ${exception.message}"))
    }
}
