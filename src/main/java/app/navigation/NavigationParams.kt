package app.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Where a flow or screen should go, and with what. Activities receive it as a Parcelable under the
 * extra "EXTRA_NAVIGATION_PARAMS"; coordinators and navigators receive it from view models.
 *
 * Every variant is written to a Parcel as its name followed by its fields, and [CREATOR] reads the
 * same order back.
 */
sealed class NavigationParams : Parcelable {

    /** Start the business login at once with the given credentials. */
    data class Login(val credentials: String) : NavigationParams()

    /** The session was ended; the user is told and logged out. */
    object Logout : NavigationParams()

    /** A sign-up is pending a payment method before its promotion applies. */
    object Pending : NavigationParams()

    /** Track the ride with this id. */
    data class ElnoVia(val rideId: String) : NavigationParams()

    /** Extras handed over from outside the app (for example a deep link). */
    data class Extras(val extras: Bundle) : NavigationParams()

    /** Go back from the current screen. */
    object Back : NavigationParams()

    /** A message for the current screen. */
    data class Message(val message: String) : NavigationParams()

    /** Open the add-favourite screen, for a given type or (null) a custom favourite. */
    data class AddFavourite(@JvmField val favouriteType: DomainFavouriteType?) : NavigationParams()

    /** Open the create-favourite flow, for a given type or (null) a custom favourite. */
    data class CreateFavourite(@JvmField val favouriteType: DomainFavouriteType?) : NavigationParams()

    /** Edit this saved favourite. */
    data class AlreVel(val favourite: DomainFavourite) : NavigationParams()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        when (this) {
            is Login -> dest.writeString(credentials)
            is ElnoVia -> dest.writeString(rideId)
            is Extras -> dest.writeBundle(extras)
            is Message -> dest.writeString(message)
            is AddFavourite -> dest.writeValue(favouriteType)
            is CreateFavourite -> dest.writeValue(favouriteType)
            is AlreVel -> dest.writeValue(favourite)
            Logout, Pending, Back -> {}
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationParams> = object : Parcelable.Creator<NavigationParams> {
            override fun createFromParcel(source: Parcel): NavigationParams {
                val loader = NavigationParams::class.java.classLoader
                return when (val name = source.readString()) {
                    "Login" -> Login(source.readString()!!)
                    "Logout" -> Logout
                    "Pending" -> Pending
                    "ElnoVia" -> ElnoVia(source.readString()!!)
                    "Extras" -> Extras(source.readBundle(loader)!!)
                    "Back" -> Back
                    "Message" -> Message(source.readString()!!)
                    "AddFavourite" -> AddFavourite(source.readValue(loader) as DomainFavouriteType?)
                    "CreateFavourite" -> CreateFavourite(source.readValue(loader) as DomainFavouriteType?)
                    "AlreVel" -> AlreVel(source.readValue(loader) as DomainFavourite)
                    else -> throw IllegalArgumentException("Unknown NavigationParams variant: $name")
                }
            }

            override fun newArray(size: Int): Array<NavigationParams?> = arrayOfNulls(size)
        }
    }
}
