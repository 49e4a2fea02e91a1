package app.domain.geocoding

import address.AddressSuggestionsApi
import app.domain.address.DomainCoordinates
import app.network.NetworkClient
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import errors.ErrorInfo
import java.io.IOException
import java.util.Locale

/** [ReverseGeocoder] over the server's geocoder ([AddressSuggestionsApi]): the nearest address it finds. */
class ReverseGeocoderImpl(
    private val networkClient: NetworkClient<AddressSuggestionsApi>
) : ReverseGeocoder {

    override suspend fun lookup(latitude: Double, longitude: Double): Result<DomainAddress> {
        val response = try {
            networkClient.api.reverseGeocode(Locale.getDefault().language, latitude, longitude, "1")
        } catch (exception: IOException) {
            return Result.Failure(ErrorInfo(exception.message))
        }
        val found = response.body()?.addresses?.firstOrNull()
        return when {
            !response.isSuccessful -> Result.Failure(ErrorInfo("Unable to find the address", response.code().toString()))
            found == null -> Result.Failure(ErrorInfo("No address here"))
            else -> {
                val street = listOfNotNull(found.street, found.houseNumber).joinToString(" ").ifEmpty { null }
                val point = found.coordinates
                val coordinates = if (point?.latitude != null && point.longitude != null) {
                    DomainCoordinates(point.latitude, point.longitude)
                } else {
                    DomainCoordinates(latitude, longitude)
                }
                Result.Success(
                    DomainAddress(
                        description = listOfNotNull(street, found.city).joinToString(", "),
                        coordinates = coordinates,
                        countryCode = found.countryCode,
                        zip = found.zip,
                        street1 = street,
                        city = found.city,
                    )
                )
            }
        }
    }
}
