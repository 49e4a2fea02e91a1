package app.mapping

import java.text.Collator

/** Compares country names the way the device's language sorts them. */
object CountryNames {
    fun compare(name: String, other: String): Int = Collator.getInstance().compare(name, other)
}
