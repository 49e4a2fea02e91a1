package app.booking.navigation2

import app.favouriteflow.CreateFavouriteNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Identical target to DismissNpARef: CreateFavouriteNavigator.dismiss.
 */
internal class DismissSheetRef(f: Any?) : FunctionReferenceImpl(0, f, CreateFavouriteNavigator::class.java, "dismiss", "dismiss()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as CreateFavouriteNavigator).dismiss()
    }
}
