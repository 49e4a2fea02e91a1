/*
 * Reads the favourite type argument for the address screen from a navigation Bundle, and uses
 * CUSTOM, the same as the constructor default, when the key is absent.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class AlreVelAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlreVelAddressFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored value with this app's
            // classes.
            bundle.classLoader = AlreVelAddressFragmentArgs::class.java.classLoader
            val favouriteType: DomainFavouriteType = when {
                bundle.containsKey("favouriteType") -> {
                    // The check is on the type itself, not on the stored value, so within one
                    // build it takes the same branch for every bundle.
                    if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) || Serializable::class.java.isAssignableFrom(
                            DomainFavouriteType::class.java
                        )
                    ) {
                        // A key that is present but holds null throws instead of falling back to
                        // CUSTOM, and a stored value of another type fails the cast.
                        @Suppress("UNCHECKED_CAST")
                        bundle["favouriteType"] as DomainFavouriteType?
                            ?: throw IllegalArgumentException(
                                "Argument \"favouriteType\" is marked as non-null but was passed a null value."
                            )
                    } else {
                        throw UnsupportedOperationException(
                            "${DomainFavouriteType::class.java.name} must implement " +
                                "Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> DomainFavouriteType.CUSTOM
            }
            return AlreVelAddressFragmentArgs(favouriteType)
        }
    }
}
