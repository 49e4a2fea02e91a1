/*
 * Binds a receiver as a no-argument callback that casts it to CreateFavouriteNavigator and calls
 * dismiss.
 */
package app.booking.navigation2

import app.favouriteflow.CreateFavouriteNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissNpARef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as CreateFavouriteNavigator).dismiss()
    }
}
