package ratingmappers

import ratingapi.RatingRequest

/**
 * The passenger's rating to what is sent: whole stars within 1..5, a blank comment left out, the
 * picked reasons once each.
 */
class RatingMapper {

    fun map(rating: Float, comment: String?, reasonIds: List<String>) = RatingRequest(
        rating = Math.round(rating).coerceIn(1, 5),
        comment = comment?.trim()?.takeIf { it.isNotEmpty() },
        reasons = reasonIds.distinct(),
    )
}
