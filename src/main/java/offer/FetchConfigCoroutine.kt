package offer

/** Fetches the schedule, promo code and driver notes configs in turn. */
class FetchConfigCoroutine(
    private val viewModel: BookingFormViewModel,
) {
    /**
     * Runs the three updates sequentially; each finishes before the next begins.
     */
    suspend operator fun invoke() {
        viewModel.updateScheduleConfig()
        viewModel.updatePromoCodeConfig()
        viewModel.updateDriverNotesConfig()
    }
}
