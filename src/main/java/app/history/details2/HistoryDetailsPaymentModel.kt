/*
 * Payment summary: formatted total, icon resource id, optional method text and descriptor.
 */
package app.history.details2

internal data class HistoryDetailsPaymentModel(
    val totalPrice: String,
    val paymentMethodIconResId: Int,
    val paymentMethodDisplay: String?,
    val bankStatementDescriptor: String?
)
