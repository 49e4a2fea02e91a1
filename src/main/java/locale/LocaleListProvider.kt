/*
 * Builds a list of device locales for picking a country. The default locale comes first, then one
 * locale for each other display country, sorted by CountryNames order; the result is always
 * wrapped in Success.
 */
package locale

import app.mapping.CountryNames
import app.result.Result
import java.util.Locale

/**
 * Class helper to fetch locales from device.
 */
class LocaleListProvider: LocaleSource {
    override suspend fun loadLocales(): Result<List<Locale>> {
        val available = Locale.getAvailableLocales().toList()
        val defaultLocale = Locale.getDefault()
        // The default locale's country is left out here and put first below.
        val filteredLocales = available.filter { it.displayCountry != defaultLocale.displayCountry && !it.displayCountry.isNullOrEmpty() }
        // Several locales can share a display country, such as different languages in one country,
        // and only the first of each is kept.
        val filteredCodeLocales = filteredLocales.distinctBy { it.displayCountry }
        val sortedLocales = filteredCodeLocales.sortedWith(CountryComparator())

        val result = sortedLocales.toMutableList()
        // The default locale is inserted after sorting, so the comparator never moves it.
        result.add(0, defaultLocale)

        return Result.Success(result)
    }

    class CountryComparator : Comparator<Locale> {
        override fun compare(locale: Locale, other: Locale): Int {
            return CountryNames.compare(locale.displayCountry, other.displayCountry)
        }
    }
}
