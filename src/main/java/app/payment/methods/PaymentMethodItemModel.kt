/*
 * A selectable payment-method row carrying label, icon sources, accessibility text and click and
 * long-press callbacks. Its mutable isSelected flag is also what it reports as a satisfied
 * Condition.
 */
package app.payment.methods

import app.item.ItemTrailingModel
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.ui.Condition

data class PaymentMethodItemModel(
    val text: String,
    val subtitle: String? = null,
    val id: String? = null,
    @DrawableRes val icon: Int? = null,
    val iconDrawable: Drawable? = null,
    val contentDescription: String? = null,
    val onClick: (() -> Unit)? = null,
    val onLongPress: (() -> Unit)? = null,
    override var isSelected: Boolean = false
) : PaymentMethodListItem, Condition, ItemTrailingModel {
    override fun isSatisfied(): Boolean = isSelected
}
