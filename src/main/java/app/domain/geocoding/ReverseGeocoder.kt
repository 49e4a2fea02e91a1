package app.domain.geocoding

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/** Turns a point on the map into an address. */
interface ReverseGeocoder {

    /** The address at [latitude], [longitude]. */
    suspend fun lookup(latitude: Double, longitude: Double): Result<DomainAddress>
}
