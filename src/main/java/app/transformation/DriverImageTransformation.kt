package app.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

/**
 * Picasso transformation for driver photos: crops the image to the largest centred circle, so every
 * photo shows as a round avatar whatever its shape.
 */
class DriverImageTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        val left = (source.width - size) / 2
        val top = (source.height - size) / 2
        val output = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(android.graphics.Matrix().apply { setTranslate(-left.toFloat(), -top.toFloat()) })
        }
        val radius = size / 2f
        Canvas(output).drawCircle(radius, radius, radius, paint)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle()
        return output
    }

    override fun key(): String = "driverImageCircle"
}
