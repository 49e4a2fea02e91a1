package com.belronex.passengerapp.app.favourites

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Arguments of the add favourite flow's address step: the type of the favourite being added, or
 * null (no "favouriteType" key) to take the one the flow was opened for.
 */
data class AddFavouriteAddressArgs(val favouriteType: DomainFavouriteType? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("favouriteType", favouriteType) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavouriteAddressArgs {
            bundle.classLoader = AddFavouriteAddressArgs::class.java.classLoader
            return AddFavouriteAddressArgs(bundle.favouriteType())
        }
    }
}

/** The favourite type under "favouriteType", written as Parcelable or Serializable; null when absent. */
internal fun Bundle.favouriteType(): DomainFavouriteType? =
    if (containsKey("favouriteType")) @Suppress("DEPRECATION") get("favouriteType") as DomainFavouriteType? else null
