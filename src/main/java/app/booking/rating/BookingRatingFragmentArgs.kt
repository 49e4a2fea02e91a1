/*
 * Holds the rating screen's single navigation argument, a nullable booking id, and rebuilds it
 * from a Bundle. Equality and hashing depend on that id alone.
 */
package app.booking.rating

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingRatingFragmentArgs(
    val bookingId: String?,

    ) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingRatingFragmentArgs) return false

        if (bookingId != other.bookingId) return false

        return true

    }

    /**
     * A null id hashes to 0, so two argument sets with null ids match in both equals and hashCode.
     */
    override fun hashCode(): Int {
        return bookingId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BookingRatingFragmentArgs(bookingId=$bookingId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingRatingFragmentArgs {
            bundle.setClassLoader(BookingRatingFragmentArgs::class.java.classLoader)

            // Only the key's presence is required, so a bundle that maps bookingId to null passes
            // and gives a null id.
            if (!bundle.containsKey("bookingId")) {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return BookingRatingFragmentArgs(
                bookingId = bundle.getString("bookingId"),

                )
        }
    }
}
