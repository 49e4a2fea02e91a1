/*
 * Suspending callback that just forwards to the view model's delivery chip handler.
 */
package pickup

internal class OnLocationDisabledCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        viewModel.onDeliveryChipTapped()
    }
}
