/*
 * Contract for checking whether booking notes exist, returning an ActionResult.
 */
package app.booking.notes

import result.ActionResult

interface HasAlraVelUseCase {
    suspend fun hasNotes(): ActionResult
}
