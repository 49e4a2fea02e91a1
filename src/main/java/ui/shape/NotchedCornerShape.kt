/*
 * Builds a rounded rectangle outline with a diamond notch centred on its top or bottom edge.
 * createOutline draws a diamond path sized by cornerSize and shifts it to the edge chosen by
 * mirrored. It then builds a rounded rectangle from the four resolved corner radii and returns the
 * union of the two paths as a generic outline. copy keeps cornerSize and mirrored, so copies with
 * new corners draw the same notch.
 */
package ui.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.unit.LayoutDirection

/**
 * cornerSize is the diamond's width and height in outline units; mirrored set to true puts the
 * diamond on the top edge, false on the bottom.
 */
class NotchedCornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    val cornerSize: Float,
    val mirrored: Boolean,
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {
    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize,
    ): CornerBasedShape = NotchedCornerShape(topStart, topEnd, bottomEnd, bottomStart, cornerSize, mirrored)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection,
    ): Outline {
        // Diamond notch centred horizontally on the top edge (mirrored) or the bottom edge
        val trianglePath =
            Path().apply {
                // The vertices sit at the midpoints of a cornerSize square; with cornerSize 20
                // they are (10,0), (20,10), (10,20) and (0,10).
                moveTo(cornerSize / 2, 0f)
                lineTo(cornerSize, cornerSize / 2)
                lineTo(cornerSize / 2, cornerSize)
                lineTo(0f, cornerSize / 2)
                // The shift puts the diamond's centre on the edge, so half of it lies outside the
                // box; with width 200, height 100 and cornerSize 20 the offset is (90,-10) when
                // mirrored and (90,90) when not.
                translate(
                    Offset(
                        size.width / 2 - cornerSize / 2,
                        when (mirrored) {
                            true -> 0f - cornerSize / 2
                            false -> size.height - cornerSize / 2
                        },
                    ),
                )
            }

        val roundBlockPath =
            Path().apply {
                addRoundRect(
                    RoundRect(
                        size.toRect(),
                        CornerRadius(topStart),
                        CornerRadius(topEnd),
                        CornerRadius(bottomEnd),
                        CornerRadius(bottomStart),
                    ),
                )
            }

        // The union joins the outer half of the diamond onto the rounded block, giving a single
        // outline.
        return Outline.Generic(
            Path().apply { op(trianglePath, roundBlockPath, PathOperation.Union) },
        )
    }
}
