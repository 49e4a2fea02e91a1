/*
 * Decides whether to show a rating prompt for the latest booking. load returns that booking only
 * when its id differs from the id last stored by save, and returns a failure otherwise. save
 * stores a booking id under one preference key, so calling it after a prompt hides the prompt
 * until the latest booking has a different id.
 */
package rating2

import app.booking.Booking2
import errors.ErrorInfo
import app.history.LastBookingRepository
import app.repository.Repository
import app.result.Result
import preferences.PreferenceStore

class RatingPromptUseCase(
    private val preferences: PreferenceStore,
    private val bookingRepository: LastBookingRepository
) : Repository<Booking2> {

    companion object {
        private const val LAST_SEEN_BOOKING_ID = "LAST_SEEN_RATING_BOOKING_ID"
    }

    /**
     * Marks [item] as seen, so its prompt is not shown again; a booking with no id is never recorded.
     */
    override suspend fun save(item: Booking2?) {
        item?.id?.let { bookingId -> preferences.putString(LAST_SEEN_BOOKING_ID, bookingId) }
    }

    /**
     * Each failure has its own message: the booking lookup failed, the id is missing, or the
     * booking was already seen. A failed preference read counts as not seen, so the prompt is
     * shown.
     */
    override suspend fun load(): Result<Booking2> = when (val result = bookingRepository.load()) {
        is Result.Success -> {
            result.value.id
                ?.let { bookingId ->
                    // Only prompt for a booking that was not seen before.
                    val alreadySeen = when (val lastSeen = preferences.getString(LAST_SEEN_BOOKING_ID)) {
                        is Result.Success -> lastSeen.value == bookingId
                        is Result.Failure -> false
                    }
                    if (!alreadySeen) {
                        Result.Success(result.value)
                    } else {
                        Result.Failure(ErrorInfo("Should not show prompt."))
                    }
                }
                ?: Result.Failure(ErrorInfo("Missing booking id."))
        }
        is Result.Failure -> Result.Failure(ErrorInfo("Error fetching bookings."))
    }
}
