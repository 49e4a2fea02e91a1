/*
 * Contract for loading a list of locales, wrapped in a Result.
 */
package locale

import app.result.Result
import java.util.Locale

interface LocaleSource {
    suspend fun loadLocales(): Result<List<Locale>>
}
