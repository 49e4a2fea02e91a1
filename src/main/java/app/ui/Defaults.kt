/*
 * Declares an empty singleton object that has no members yet.
 */
package app.ui

object Defaults {

}
