package com.belronex.core.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.domain.address.DomainCoordinates

/**
 * An address as the app uses it: its text, where it is on the map, and for billing addresses the
 * country code and postal code. Every part may be missing.
 */
data class DomainAddress(
    val description: String? = null,
    val coordinates: DomainCoordinates? = null,
    val countryCode: String? = null,
    val zip: String? = null,
    val street1: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val state: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    // The coordinates are preceded by a presence flag: 0 when absent, 1 when written.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(description)
        if (coordinates == null) writeInt(0) else {
            writeInt(1)
            coordinates.writeToParcel(out, flags)
        }
        writeString(countryCode)
        writeString(zip)
        writeString(street1)
        writeString(street2)
        writeString(city)
        writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainAddress> {
            // Read in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = DomainAddress(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DomainCoordinates.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DomainAddress?>(size)
        }
    }
}
