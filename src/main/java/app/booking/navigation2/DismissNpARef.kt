package app.booking.navigation2

import app.favouriteflow.CreateFavouriteNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as DismissSheetRef: CreateFavouriteNavigator.dismiss on the bound receiver.
 */
internal class DismissNpARef(f: Any?) : FunctionReferenceImpl(0, f, CreateFavouriteNavigator::class.java, "dismiss", "dismiss()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as CreateFavouriteNavigator).dismiss()
    }
}
