package com.belronex.passengerapp.app.favourites

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Arguments of the manage favourites flow's address step: the type of the favourite being set, or
 * null (no "favouriteType" key) to take the one the flow was opened for.
 */
data class ManageFavouriteAddressArgs(val currentFavouriteType: DomainFavouriteType? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("favouriteType", currentFavouriteType) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageFavouriteAddressArgs {
            bundle.classLoader = ManageFavouriteAddressArgs::class.java.classLoader
            return ManageFavouriteAddressArgs(bundle.favouriteType())
        }
    }
}
