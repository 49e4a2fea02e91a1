/*
 * Holds the navigation argument for the prebooking history details screen and rebuilds it from a
 * Bundle. fromBundle requires the "bookingId" key to be present but accepts a null value under it.
 * Equality and hashing depend only on bookingId, so two instances with the same id, or both with a
 * null id, compare equal.
 */
package prebooking2

import android.os.Bundle
import androidx.navigation.NavArgs

class HistoryPrebookingDetailsFragmentArgs(public val bookingId: String?) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HistoryPrebookingDetailsFragmentArgs) return false
        if (bookingId != other.bookingId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, in line with equals treating two null ids as equal.
        return bookingId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HistoryPrebookingDetailsFragmentArgs(bookingId=" + bookingId + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HistoryPrebookingDetailsFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = HistoryPrebookingDetailsFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryPrebookingDetailsFragmentArgs(__bookingId)
        }
    }
}
