/*
 * Loads a driver photo into an ImageView through Picasso, using the driver placeholder drawable
 * when no path is given, while loading and on error, and always applying
 * DriverImageTransformation.
 */
package app.images

import android.widget.ImageView
import app.transformation.DriverImageTransformation
import com.sixfiveninetaxis.passengerapp.booking.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

object ImageLoad {

    @JvmStatic
    fun loadImage(imageView: ImageView, path: String?) {

        // A null or empty path, such as "", loads the placeholder resource itself instead of a
        // URL.
        val request: RequestCreator = when {
            path == null || path.isEmpty() -> {
                Picasso.get().load(
                    R.drawable.ic_driver_placeholder
                )
            }
            else -> {
                Picasso
                    .get()
                    .load(path)
            }
        }

        request
            .error(R.drawable.ic_driver_placeholder)
            .placeholder(R.drawable.ic_driver_placeholder)
            .transform(DriverImageTransformation())
            .into(
                imageView
            )
    }
}
