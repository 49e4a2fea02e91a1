/*
 * Contract for changing the user profile's locale, returning an ActionResult.
 */
package profile

import result.ActionResult
import java.util.Locale

interface UpdateUserProfileLocaleUseCase {
    suspend fun updateLocale(locale: Locale): ActionResult
}
