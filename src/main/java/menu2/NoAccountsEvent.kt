/*
 * Singleton posted to navigateEvent on account change; unlike the menu events, it does not extend
 * MenuEvent.
 */
package menu2

object NoAccountsEvent
