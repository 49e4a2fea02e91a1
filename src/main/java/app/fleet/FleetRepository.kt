package app.fleet

import app.result.SearchResult

/** The taxis on the street that can be paired with. */
interface FleetRepository {

    /** The taxis whose plate or taxi number matches [filter]. */
    suspend fun search(filter: String): SearchResult
}
