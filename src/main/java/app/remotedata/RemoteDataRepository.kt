package app.remotedata

import app.result.Result

/**
 * Texts and values the server publishes for the app under a key (for example the content of an
 * information page).
 */
interface RemoteDataRepository {
    suspend fun fetchRemoteData(key: String): Result<String>
}
