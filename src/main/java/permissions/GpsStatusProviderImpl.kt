/*
 * Reports whether device location is switched on by asking the system LocationManager through
 * LocationManagerCompat.
 */
package permissions

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

class GpsStatusProviderImpl(private val application: Application) : GpsStatusProvider {

    override fun isGpsEnabled(): Boolean {
        // Without a LocationManager service, location counts as off.
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
