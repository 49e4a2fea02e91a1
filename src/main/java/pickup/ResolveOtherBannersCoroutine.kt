package pickup

import ui.model.BannerModel

/**
 * The banners of the pickup sheet other than a location warning: the delivery and pairing chips
 * are posted, then the banner to show is returned (the latest trip's rating banner, or null).
 */
class ResolveOtherBannersCoroutine(
    private val viewModel: PickupViewModel
) {
    suspend operator fun invoke(): BannerModel? {
        viewModel.showDeliveryChipIfNecessary()
        viewModel.showPairingChipIfNecessary()
        return viewModel.resolveRatingBannerIfNecessary()
    }
}
