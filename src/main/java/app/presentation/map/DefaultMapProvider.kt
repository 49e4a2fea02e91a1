/*
 * Treats maps as available only when Google Play services reports SUCCESS for this application,
 * and initializes the Maps SDK only after that check, returning whether both succeeded.
 */
package app.presentation.map

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.MapsInitializer

class DefaultMapProvider(
    private val application: Application
) : MapProvider {

    override fun isMapAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS

    override fun initialize(): Boolean {
        if (!isMapAvailable()) return false
        return MapsInitializer.initialize(application) == ConnectionResult.SUCCESS
    }
}
