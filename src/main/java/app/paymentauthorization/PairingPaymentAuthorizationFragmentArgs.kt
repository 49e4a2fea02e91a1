package app.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class PairingPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingPaymentAuthorizationFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.classLoader = PairingPaymentAuthorizationFragmentArgs::class.java.classLoader
            // A missing key gives null, the same as the constructor default.
            val __authorizationPaymentMethodId: String? = if (bundle.containsKey("authorizationPaymentMethodId")) {
                bundle.getString("authorizationPaymentMethodId")
            } else {
                null
            }
            // Absent and null-valued keys end up identical.
            val __authorizationClientSecret: String? = if (bundle.containsKey("authorizationClientSecret")) {
                bundle.getString("authorizationClientSecret")
            } else {
                null
            }
            // Both values stay nullable, so callers must handle either being missing.
            return PairingPaymentAuthorizationFragmentArgs(__authorizationPaymentMethodId,
                    __authorizationClientSecret)
        }
    }
}
