/*
 * Navigation directions that carry a favourite type and an address along the action given by
 * actionId. Each read of arguments builds a new Bundle and chooses Parcelable or Serializable
 * storage by checking each declared class at runtime.
 */
package app.di3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import java.io.Serializable

data class NavGraphAddFavouriteActionConfirmFavourite(
	val favouriteType: DomainFavouriteType,
	val favouriteAddress: DomainAddress
) : NavDirections {
	override val actionId: Int get() = R.id.nav_graph_add_favourite_action_confirm_favourite
	/**
	 * A new Bundle is built on every read, so changes to one returned Bundle don't affect later
	 * reads.
	 */
	override val arguments: Bundle get() {
		val result = Bundle()
		// Parcelable is tested first, so a class that implements both interfaces is stored as
		// Parcelable; an enum implements Serializable and takes the second branch.
		if (Parcelable::class.java.isAssignableFrom(
				DomainFavouriteType::class.java)) {
			result.putParcelable("favouriteType", this.favouriteType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(
				DomainFavouriteType::class.java)) {
			result.putSerializable("favouriteType", this.favouriteType as Serializable)
		} else {
			// The exception is thrown before the address is examined, so no partly filled Bundle
			// is ever returned.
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
		// When it is returned, the Bundle holds exactly two entries, under the keys favouriteType
		// and favouriteAddress.
		return result
	}
}
