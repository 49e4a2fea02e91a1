package com.belronex.core.domain.model.favourites

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress

/**
 * A saved favourite place. Its address can be replaced while the favourite is being edited.
 */
data class DomainFavourite(
    val name: String,
    val type: DomainFavouriteType,
    var address: DomainAddress,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(type.name)
        address.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainFavourite> {
            // Read in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = DomainFavourite(
                parcel.readString()!!,
                DomainFavouriteType.valueOf(parcel.readString()!!),
                DomainAddress.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<DomainFavourite?>(size)
        }
    }
}
