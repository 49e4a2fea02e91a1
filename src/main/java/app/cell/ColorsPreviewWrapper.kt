package app.cell

import androidx.compose.runtime.Composable

/**
 * Composable lambda that renders ButtonDivider with the stored color.
 */
class ColorsPreviewWrapper(
    private val color: Long,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonDivider(color)
    }
}
