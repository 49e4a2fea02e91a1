/*
 * Single suspend contract for obtaining an offer, reporting the outcome as a Result.
 */
package app.offer

import result.Result

interface OfferFetcher {
    suspend fun fetchOffer(): Result
}
