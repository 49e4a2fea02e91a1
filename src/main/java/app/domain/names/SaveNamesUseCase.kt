package app.domain.names

import result.ActionResult

/** Saves the names the user entered to their profile. */
interface SaveNamesUseCase {

    suspend operator fun invoke(firstName: String, lastName: String): ActionResult
}
