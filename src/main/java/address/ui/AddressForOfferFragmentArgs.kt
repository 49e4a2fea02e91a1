/*
 * Holds the navigation argument for the address-for-offer screen: a single focusedField, which is
 * PICKUP when nothing is passed. fromBundle rebuilds the argument from the "focusedField" key of a
 * Bundle.
 */
package address.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressForOfferFragmentArgs(
    val focusedField: AddressFieldType = AddressFieldType.PICKUP
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressForOfferFragmentArgs {
            // The class loader is set before reading, so that a stored Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(AddressForOfferFragmentArgs::class.java.classLoader)
            return AddressForOfferFragmentArgs(
                if (bundle.containsKey("focusedField")) {
                    // The type check passes only when AddressFieldType is Parcelable or
                    // Serializable, and otherwise the read throws UnsupportedOperationException; a
                    // key that is present but holds null throws IllegalArgumentException.
                    when {
                        (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                                Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) -> {
                            bundle.get("focusedField") as AddressFieldType?
                        }
                        else -> {
                            throw UnsupportedOperationException(
                                "${AddressFieldType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    }
                        ?: throw IllegalArgumentException("Argument \"focusedField\" is marked as non-null but was passed a null value.")
                } else {
                    // An absent key gives the same PICKUP default as the constructor.
                    AddressFieldType.PICKUP
                }
            )
        }
    }
}
