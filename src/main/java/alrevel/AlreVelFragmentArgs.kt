/*
 * Rebuilds the screen's navigation arguments from a Bundle. fromBundle reads the required
 * "favourite" entry and checks that its class can be stored in a bundle. It rejects a missing key
 * or a null value with IllegalArgumentException before wrapping the value.
 */
package alrevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class AlreVelFragmentArgs(
    val favourite: DomainFavourite,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlreVelFragmentArgs {
            // The class loader is set first so that a Parcelable value can be unpacked using this
            // module's classes.
            bundle.classLoader = AlreVelFragmentArgs::class.java.classLoader
            val __favourite : DomainFavourite?
            if (bundle.containsKey("favourite")) {
                // The check is made on the declared class, not on the stored value. If it fails,
                // an UnsupportedOperationException is thrown even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                    __favourite = bundle.get("favourite") as DomainFavourite?
                } else {
                    throw UnsupportedOperationException(DomainFavourite::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, just as a missing key fails
                // below; neither case falls back to a default.
                if (__favourite == null) {
                    throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            return AlreVelFragmentArgs(__favourite)
        }
    }
}
