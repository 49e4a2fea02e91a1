/*
 * Holds the navigation argument for the offer list bottom sheet and rebuilds it from a Bundle.
 */
package app.booking.offer

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferListBottomSheetFragmentArgs(
    val fleetId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferListBottomSheetFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = OfferListBottomSheetFragmentArgs::class.java.classLoader
            val __fleetId : String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return OfferListBottomSheetFragmentArgs(__fleetId)
        }
    }
}
