package app.domain.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * The vehicle serving a booking: what it is (make, model, year, colour) and how to recognise it
 * (plate, licence registration, fleet reference). Every part may be missing.
 */
data class DomainVehicle(
    @JvmField val id: String? = null,
    @JvmField val make: String? = null,
    @JvmField val model: String? = null,
    @JvmField val year: String? = null,
    @JvmField val colour: String? = null,
    @JvmField val plate: String? = null,
    @JvmField val licenceRegistration: String? = null,
    @JvmField val reference: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(make)
        writeString(model)
        writeString(year)
        writeString(colour)
        writeString(plate)
        writeString(licenceRegistration)
        writeString(reference)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainVehicle> {
            // Read in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = DomainVehicle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DomainVehicle?>(size)
        }
    }
}
