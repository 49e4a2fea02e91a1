package app.ui.measure

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.MeasureScope

/**
 * Measure scope that can subcompose content while measuring.
 */
interface SubcomposeMeasureScope : MeasureScope {

    /**
     * Subcomposes the given [content] for the given [slotId].
     *
     * @param slotId id which represents the content
     * @param content lambda which defines the content
     *
     * @return List of [IntrinsicMeasurable]
     */
    fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<IntrinsicMeasurable>
}
