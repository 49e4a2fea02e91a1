package com.belronex.passengerapp.app.favourites

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Arguments of the manage favourites flow's confirm step: the picked address ("favouriteAddress")
 * and the type of the favourite ("favouriteType"); both are required.
 */
data class ManageConfirmArgs(
    val favouriteAddress: DomainAddress,
    val currentFavouriteType: DomainFavouriteType
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("favouriteAddress", favouriteAddress)
        putSerializable("favouriteType", currentFavouriteType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageConfirmArgs {
            bundle.classLoader = ManageConfirmArgs::class.java.classLoader
            return ManageConfirmArgs(bundle.favouriteAddress(), bundle.requiredFavouriteType())
        }
    }
}
