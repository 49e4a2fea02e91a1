/*
 * Contract for turning a nullable Double into display text.
 */
package app.format

interface DoubleFormatter {
    fun format(value: Double?): String
}
