/*
 * Contract for turning a nullable Int into display text.
 */
package app.format

interface IntegerFormatter {
    fun format(value: Int?): String
}
