/*
 * Open base class for the menu's event singletons; it holds no state.
 */
package menu2

open class MenuEvent
