/*
 * Builds the pickup address screen's navigation arguments from a Bundle, carrying which address
 * field gets focus and defaulting to PICKUP when the key is absent.
 */
package pickup.address.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class PickupAddressFragmentArgs(
    val focusedField: AddressFieldType = AddressFieldType.PICKUP
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
            // The class loader is set before any read, so the Bundle can resolve AddressFieldType
            // when it unpacks the stored value.
            bundle.classLoader = PickupAddressFragmentArgs::class.java.classLoader
            val focusedField: AddressFieldType
            if (bundle.containsKey("focusedField")) {
                // This check depends only on the class, so it gives the same result on every call;
                // when it fails, any bundle holding the key throws.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)
                ) {
                    // A key stored with a null value throws instead of defaulting, and a value of
                    // another type fails the cast.
                    focusedField = bundle.get("focusedField") as AddressFieldType?
                        ?: throw IllegalArgumentException("Argument \"focusedField\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        AddressFieldType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Only a missing key gives the default.
                focusedField = AddressFieldType.PICKUP
            }
            return PickupAddressFragmentArgs(focusedField)
        }
    }
}
