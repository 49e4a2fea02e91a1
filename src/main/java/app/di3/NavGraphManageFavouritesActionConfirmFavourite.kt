/*
 * Navigation directions that pass a favourite type and an address along the action given by
 * actionId. Each read of arguments fills a new Bundle and picks Parcelable or Serializable storage
 * by checking each declared class at runtime.
 */
package app.di3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import java.io.Serializable

data class NavGraphManageFavouritesActionConfirmFavourite(
	val favouriteType: DomainFavouriteType,
	val favouriteAddress: DomainAddress
) : NavDirections {
	override val actionId: Int get() = R.id.nav_graph_manage_favourites_action_confirm_favourite
	/**
	 * A new Bundle is created on every access, so edits to an earlier result are not seen later.
	 */
	override val arguments: Bundle get() {
		val result = Bundle()
		// Because Parcelable is checked before Serializable, a class implementing both goes in as
		// Parcelable; enums are Serializable and use the second branch.
		if (Parcelable::class.java.isAssignableFrom(
				DomainFavouriteType::class.java)) {
			result.putParcelable("favouriteType", this.favouriteType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(
				DomainFavouriteType::class.java)) {
			result.putSerializable("favouriteType", this.favouriteType as Serializable)
		} else {
			// An unsupported type fails here, before the address is handled, so a partial Bundle
			// is never returned.
			throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		if (Parcelable::class.java.isAssignableFrom(
				DomainAddress::class.java)) {
			result.putParcelable("favouriteAddress", this.favouriteAddress as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(
				DomainAddress::class.java)) {
			result.putSerializable("favouriteAddress", this.favouriteAddress as Serializable)
		} else {
			throw UnsupportedOperationException(DomainAddress::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		// On success, the Bundle contains only the favouriteType and favouriteAddress entries.
		return result
	}
}
