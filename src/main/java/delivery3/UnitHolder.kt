/*
 * Declares a stateless singleton object that has no members or behaviour.
 */
package delivery3

object UnitHolder
