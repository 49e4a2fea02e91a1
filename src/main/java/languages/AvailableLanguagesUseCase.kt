package languages

import app.result.Result
import java.util.Locale

/** The languages the user can choose as their communication language. */
interface AvailableLanguagesUseCase {
    suspend fun execute(): Result<List<Locale>>
}
