/*
 * Makes a coordinate pair Parcelable by hand, writing latitude and then longitude as doubles and
 * reading them back through CREATOR.
 */
package app.domain.address

import android.os.Parcel
import android.os.Parcelable

data class DomainCoordinates(val latitude: Double, val longitude: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DomainCoordinates> {
        override fun createFromParcel(parcel: Parcel): DomainCoordinates {
            // Arguments are evaluated left to right, so the first readDouble becomes latitude;
            // reordering either the writes or the reads would swap the axes.
            return DomainCoordinates(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<DomainCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}
