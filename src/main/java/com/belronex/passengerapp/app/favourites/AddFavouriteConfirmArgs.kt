package com.belronex.passengerapp.app.favourites

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Arguments of the add favourite flow's confirm step: the picked address ("favouriteAddress") and
 * the type of the new favourite ("favouriteType"); both are required.
 */
data class AddFavouriteConfirmArgs(
    val favouriteAddress: DomainAddress,
    val newFavouriteType: DomainFavouriteType
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("favouriteAddress", favouriteAddress)
        putSerializable("favouriteType", newFavouriteType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavouriteConfirmArgs {
            bundle.classLoader = AddFavouriteConfirmArgs::class.java.classLoader
            return AddFavouriteConfirmArgs(bundle.favouriteAddress(), bundle.requiredFavouriteType())
        }
    }
}

/** The address under "favouriteAddress"; throws when it is missing. */
@Suppress("DEPRECATION")
internal fun Bundle.favouriteAddress(): DomainAddress =
    getParcelable<DomainAddress>("favouriteAddress")
        ?: throw IllegalArgumentException("Required argument \"favouriteAddress\" is missing and does not have an android:defaultValue")

/** The type under "favouriteType"; throws when it is missing. */
internal fun Bundle.requiredFavouriteType(): DomainFavouriteType =
    favouriteType()
        ?: throw IllegalArgumentException("Required argument \"favouriteType\" is missing and does not have an android:defaultValue")
