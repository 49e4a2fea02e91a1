package menu2

/** Open the side menu. */
object NavigationEvent : MenuEvent()
