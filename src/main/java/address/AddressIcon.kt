package address

import androidx.annotation.DrawableRes

/**
 * The icon drawn beside an address row's label.
 */
data class AddressIcon(
    @DrawableRes val drawableRes: Int,
)
