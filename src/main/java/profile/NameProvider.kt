package profile

import app.result.Result

/**
 * The signed-in user's name, which the delivery order form offers as the recipient's name.
 */
interface NameProvider {
    suspend fun fetchName(): Result<String>
}
