/*
 * Callback that casts its receiver to CreateFavouriteNavigator and calls dismiss, the same target
 * as DismissNpARef.
 */
package app.booking.navigation2

import app.favouriteflow.CreateFavouriteNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissSheetRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as CreateFavouriteNavigator).dismiss()
    }
}
