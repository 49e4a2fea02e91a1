/*
 * Declares a single suspending load that reports its outcome as an ActionResult.
 */
package app.delegate

import result.ActionResult

interface DataSource {
    suspend fun load(): ActionResult
}
