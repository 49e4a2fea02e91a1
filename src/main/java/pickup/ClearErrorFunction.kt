/*
 * Ignores the given throwable and clears the rating banner by posting null.
 */
package pickup

internal class ClearErrorFunction(private val viewModel: PickupViewModel) : (Throwable?) -> Unit {
    override fun invoke(p0: Throwable?) {
        viewModel.ratingBanner.postValue(null)
    }
}
