/*
 * Contract for a suspending lookup that returns the language as a String.
 */
package language

interface LanguageProvider {
    suspend fun fetchLanguage(): String
}
