package offer

import app.result.Result

/** Loads the coupon, posts whether one is available and shows it on the offer. */
class FetchCouponCoroutine(
    private val viewModel: BookingFormViewModel,
) {
    suspend operator fun invoke() {
        // Any error result clears the coupon rather than keeping the previous one.
        viewModel.coupon = when (val result = viewModel.couponUseCase.invoke()) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }
        viewModel.couponApplied.postValue(viewModel.coupon != null)
        viewModel.refreshViewState()
    }
}
