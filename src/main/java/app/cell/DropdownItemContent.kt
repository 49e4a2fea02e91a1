/*
 * Shows a dropdown entry's plain text inside the entry's row.
 */
package app.cell

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.DropdownItemContent(text: String) {
    Text(text = text)
}
