package payment

import com.google.gson.annotations.SerializedName

/**
 * One saved payment method as the server lists it (v1/payment-methods).
 */
data class PaymentMethodResponse(
    @SerializedName("id") val id: String?,
    /** The kind: a card brand ("visa", "mastercard", ...), "cash", "google_pay", "business". */
    @SerializedName("type") val type: String?,
    @SerializedName("last4") val last4: String? = null,
    @SerializedName("expiry_month") val expiryMonth: Int? = null,
    @SerializedName("expiry_year") val expiryYear: Int? = null,
    @SerializedName("is_default") val isDefault: Boolean = false,
)
