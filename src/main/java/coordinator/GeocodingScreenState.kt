package coordinator

import app.domain.geocoding.ReverseGeocoder
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * [ScreenState] over the reverse geocoder: an address is looked up at its point on the map; an
 * address without a point is given back as it is.
 */
class GeocodingScreenState(private val geocoder: ReverseGeocoder) : ScreenState {

    /** The route ends at [destination], so it resolves to the destination's full address. */
    override suspend fun resolve(pickup: DomainAddress, destination: DomainAddress): Result<DomainAddress> =
        fetch(destination)

    override suspend fun fetch(point: DomainAddress): Result<DomainAddress> {
        val coordinates = point.coordinates ?: return Result.Success(point)
        return geocoder.lookup(coordinates.latitude, coordinates.longitude)
    }
}
