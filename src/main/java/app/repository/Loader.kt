/*
 * Contract for suspending loads that wrap the outcome in a Result.
 */
package app.repository

import app.result.Result

interface Loader<T> {

    suspend fun load(): Result<T>
}
