/*
 * Holds the one required navigation argument, bookingId, and rebuilds it from a Bundle; fromBundle
 * throws IllegalArgumentException both when the key is absent and when it is present but holds
 * null.
 */
package app.history.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryDetailsFragmentArgs(
    val bookingId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            bundle.classLoader = HistoryDetailsFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
                // A key that is present but null gets its own message, so the two failure cases
                // can be told apart.
                if (__bookingId == null) {
                    throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailsFragmentArgs(__bookingId)
        }
    }
}
