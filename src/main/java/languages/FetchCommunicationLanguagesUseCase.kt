package languages

import app.result.Result
import java.util.Locale

/**
 * The languages the service sends its e-mails and messages in, which are the ones offered as the
 * communication language.
 */
class FetchCommunicationLanguagesUseCase : AvailableLanguagesUseCase {

    override suspend fun execute(): Result<List<Locale>> =
        Result.Success(SUPPORTED_LANGUAGE_TAGS.map(Locale::forLanguageTag))

    private companion object {
        val SUPPORTED_LANGUAGE_TAGS = listOf("en", "fr", "es", "de", "it", "nl", "pt")
    }
}
