/*
 * Stateless singleton MenuEvent; because it is a singleton, observers can compare it by identity.
 */
package menu2

object NavigateAwayEvent : MenuEvent()
