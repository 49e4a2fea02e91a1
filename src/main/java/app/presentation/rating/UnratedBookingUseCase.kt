package app.presentation.rating

import app.domain.bookingmodel.UnratedBooking
import app.domain.core.UseCase
import app.domain.unrated.FetchUnratedBookingUseCase
import app.result.Result
import errors.ErrorInfo
import preferences.PreferenceStore

/**
 * The finished booking to ask the user to rate. Nothing is asked while the user has turned rating
 * prompts off ([KEY_RATING_PROMPTS_OFF] in [preferencesRepository]) or once the booking is rated.
 * The booking is the one last given to [invoke] with its id on this use case.
 */
class UnratedBookingUseCase(
    private val preferencesRepository: PreferenceStore,
    private val fetchUnratedBookingUseCase: FetchUnratedBookingUseCase
) : UseCase<UnratedBooking> {

    private var lastBookingId: String? = null

    override suspend fun invoke(): Result<UnratedBooking> {
        val bookingId = lastBookingId ?: return Result.Failure(ErrorInfo("No finished booking to rate."))
        return invoke(bookingId)
    }

    suspend operator fun invoke(bookingId: String): Result<UnratedBooking> {
        lastBookingId = bookingId
        val promptsOff = (preferencesRepository.getBoolean(KEY_RATING_PROMPTS_OFF) as? Result.Success)?.value ?: false
        if (promptsOff) return Result.Failure(ErrorInfo("Rating prompts are turned off."))
        return fetchUnratedBookingUseCase(bookingId)
    }

    companion object {
        const val KEY_RATING_PROMPTS_OFF = "RATING_PROMPTS_OFF"
    }
}
