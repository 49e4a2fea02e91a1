/*
 * Closes the fare estimate banner: once the flag is set, refreshBanner posts null.
 */
package offer

internal class DismissNetworkingBannerRef(
    private val viewModel: BookingFormViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.isNetworkingBannerDismissed = true
        viewModel.refreshBanner()
    }
}
