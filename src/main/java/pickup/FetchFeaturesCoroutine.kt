/*
 * Asks the view model to show the delivery chip if needed, then the pairing chip.
 */
package pickup

class FetchFeaturesCoroutine(private val viewModel: PickupViewModel) {
  suspend operator fun invoke() {
    viewModel.showDeliveryChipIfNecessary()
    viewModel.showPairingChipIfNecessary()
  }
}
