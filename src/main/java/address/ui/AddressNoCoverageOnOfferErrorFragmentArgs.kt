/*
 * Holds the navigation argument for the no-coverage error shown on the offer flow: one
 * focusedField value, which defaults to PICKUP. fromBundle reads it back from the "focusedField"
 * entry of a Bundle.
 */
package address.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressNoCoverageOnOfferErrorFragmentArgs(
    val focusedField: AddressFieldType = AddressFieldType.PICKUP
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
            // The class loader must be set before the get call so that a Parcelable value stored
            // in the bundle can be rebuilt with this app's classes.
            bundle.setClassLoader(AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader)
            return AddressNoCoverageOnOfferErrorFragmentArgs(
                if (bundle.containsKey("focusedField")) {
                    // The read happens only if AddressFieldType is Parcelable or Serializable, and
                    // any other type throws UnsupportedOperationException; a stored null throws
                    // IllegalArgumentException instead of reaching the constructor.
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
                    // A missing key falls back to PICKUP, matching the constructor default.
                    AddressFieldType.PICKUP
                }
            )
        }
    }
}
