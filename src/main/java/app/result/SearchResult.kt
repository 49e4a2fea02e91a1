package app.result

import com.belronex.core.domain.model.pairing.DomainPairingInfo

/** Outcome of looking for taxis on the street by plate or taxi number (FleetRepository.search). */
sealed class SearchResult {
    /** The taxis that match; empty when none does. */
    data class Success(val items: List<DomainPairingInfo>) : SearchResult()

    /** The search was refused (nothing can be searched with that text). */
    object Failed : SearchResult()

    /** The pairing service answered with one of its own errors. */
    object ServiceError : SearchResult()

    /** Any other failure (network, server). */
    object GenericError : SearchResult()
}
