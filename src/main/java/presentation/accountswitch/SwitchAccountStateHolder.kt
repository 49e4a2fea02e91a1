package presentation.accountswitch

import menu2.SwitchAccountItem

/** What the switch-account content shows: the card of the account the user is on ([rideCard]). */
class SwitchAccountStateHolder(val rideCard: SwitchAccountItem)
