/*
 * Singleton menu event that is posted to goToMenuEvent when the menu closes.
 */
package menu2

object MenuClosedEvent : MenuEvent()
