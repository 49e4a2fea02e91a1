/*
 * Supplies a preview lambda that centers a Caption, passing the container's modifier on to it.
 */
package app.booking.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.topbar.CenteredContainer
import app.cell.Caption

public object PrebookPreviews {
  private val topBar: @Composable (Modifier) -> Unit = {
    Caption(it)
  }

  public val preview: @Composable () -> Unit = {
    CenteredContainer(content = topBar)
  }
}
