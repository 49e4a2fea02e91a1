/*
 * Contract for turning nullable text into a non-null display string.
 */
package app.format

interface TextTransformer {
    fun transform(text: String?): String
}
