/*
 * Composable that emits only a vertical spacer of AppDimens.dimen33 height and no cell content.
 */
package app.cell

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens

@Composable
fun simpleCellPreview() {
    Spacer(Modifier.height(AppDimens.dimen33))
}
