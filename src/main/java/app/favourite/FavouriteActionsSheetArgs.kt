/*
 * Rebuilds navigation arguments holding one required favourite from a Bundle, checking key
 * presence, type serializability and a non-null value in that order before building the args.
 */
package app.favourite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class FavouriteActionsSheetArgs(
    val favourite: DomainFavourite
) : NavArgs {

    override fun toString(): String = "FavouriteActionsBottomSheetFragmentArgs(favourite=$favourite)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteActionsSheetArgs {
            // Sets the class loader first so a parcelled favourite can be unmarshalled when it is
            // read below.
            bundle.setClassLoader(FavouriteActionsSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            // Checked on the class itself, not the stored value, so this throws for every bundle
            // if the type is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)
            ) {
                throw UnsupportedOperationException(
                    DomainFavourite::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but mapped to null passes the containsKey check and fails here
            // instead.
            val favourite = bundle.get("favourite") as DomainFavourite?
                ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            return FavouriteActionsSheetArgs(favourite)
        }
    }
}
