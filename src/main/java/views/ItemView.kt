package views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import model.MapMarkerItem
import model.MarkerAnchor

/**
 * The icon of a pickup or destination marker: a dot for the marker's point and the item's title
 * beside it. The activity lays it out in its marker container; each time its size changes it is
 * drawn into a bitmap and handed to [onBitmap], which puts that bitmap on the map.
 */
class ItemView(
    context: Context,
    item: MapMarkerItem,
    private val onBitmap: (Bitmap) -> Unit,
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = (12 * resources.displayMetrics.density).toInt()
        val dot = View(context).apply {
            layoutParams = LayoutParams(size, size)
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFF000000.toInt()) }
        }
        val title = TextView(context).apply { text = item.title }
        // The anchored end holds the dot: a TOP anchor puts the point near the top of the icon.
        when (item.anchor) {
            MarkerAnchor.TOP -> { addView(dot); addView(title) }
            MarkerAnchor.BOTTOM -> { addView(title); addView(dot) }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A bitmap needs a width and a height of at least 1.
        if (changed && width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            onBitmap(bitmap)
        }
    }
}
