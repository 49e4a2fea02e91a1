/*
 * Recomputes the highest-priority banner with ResolveOtherBannersCoroutine on the default
 * dispatcher and posts it to ratingBanner, the same fallback used for unmatched location events.
 */
package pickup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBannerCoroutine(
    private val viewModel: PickupViewModel
) {
    suspend operator fun invoke() {
        val highestPriorityBanner = withContext(Dispatchers.Default) { ResolveOtherBannersCoroutine(viewModel)() }
        viewModel.ratingBanner.postValue(highestPriorityBanner)
    }
}
