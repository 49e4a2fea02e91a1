/*
 * Copies a server reason into the app's reason model, field by field.
 */
package ratingmappers

import ratingapi.RatingReasonResponse

class RatingReasonMapper {

    fun map(response: RatingReasonResponse) =
        RatingReason(response.id, response.title, response.minRating, response.maxRating)
}
