/*
 * Declares one yes/no check that implementers answer when asked.
 */
package app.ui

interface Condition {

    fun isSatisfied(): Boolean
}
