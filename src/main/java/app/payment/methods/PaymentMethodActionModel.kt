/*
 * A tappable list row with label text, optional icon and callback.
 */
package app.payment.methods

import androidx.annotation.DrawableRes

data class PaymentMethodActionModel(
    val text: String,
    @DrawableRes val icon: Int?,
    val onClick: (() -> Unit)?
) : PaymentMethodListItem
