/*
 * Captures a modifier, label and icon and hands them to drawAddressRow whenever it is invoked as
 * composable content.
 */
package app.cell

import address.AddressIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FieldContentLambda(private val modifier: Modifier, private val label: String, private val icon: AddressIcon) {
    @Composable
    operator fun invoke() {
        drawAddressRow(modifier, label, icon)
    }
}
