/*
 * Carries a booking reference, a fleet id and an optional driver and vehicle between Android
 * components as a Parcelable. writeToParcel writes the two strings and then each optional part
 * behind a presence flag. The private creator reads the values back in the same order, so any
 * change to field order must be made in both places.
 */
package com.belronex.core.domain.model.pairing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.domain.booking.DomainDriver
import app.domain.booking.DomainVehicle

@Keep
data class DomainPairingInfo(
    val bookingReferenceId: String,
    val fleetId: String,
    val driver: DomainDriver? = null,
    val vehicle: DomainVehicle? = null,
) : Parcelable {
    override fun describeContents() = 0

    // Optional parts are preceded by a presence flag: 0 when absent, 1 when written.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(bookingReferenceId)
        writeString(fleetId)
        if (driver == null) writeInt(0) else {
            writeInt(1)
            driver.writeToParcel(out, flags)
        }
        if (vehicle == null) writeInt(0) else {
            writeInt(1)
            vehicle.writeToParcel(out, flags)
        }
    }

    companion object {
        private class PairingInfoCreator : Parcelable.Creator<DomainPairingInfo> {
            /**
             * Fields are read in exactly the order they were written. A zero flag yields null, and
             * any other value hands the parcel to the nested type's creator. A null string read
             * here throws through !!.
             */
            override fun createFromParcel(parcel: Parcel) = DomainPairingInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else DomainDriver.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DomainVehicle.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<DomainPairingInfo?>(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DomainPairingInfo> = PairingInfoCreator()
    }
}
