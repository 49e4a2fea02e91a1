package app.domain.booking

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The driver assigned to a booking (or seen around the user): who they are, how to reach them and
 * where they are now. Every part may be missing.
 */
data class DomainDriver(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val licenseNumber: String? = null,
    @JvmField val avatarUrl: String? = null,
    @JvmField val location: DomainAddress? = null,
    @JvmField val phoneNumber: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    // The location is preceded by a presence flag: 0 when absent, 1 when written.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(licenseNumber)
        writeString(avatarUrl)
        if (location == null) writeInt(0) else {
            writeInt(1)
            location.writeToParcel(out, flags)
        }
        writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainDriver> {
            // Read in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = DomainDriver(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DomainAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<DomainDriver?>(size)
        }
    }
}
