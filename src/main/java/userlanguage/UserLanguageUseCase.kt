package userlanguage

import app.result.Result
import java.util.Locale

/** The user's communication language. */
interface UserLanguageUseCase {
    suspend fun execute(): Result<Locale>
}
