package menu2

import navigation.Destination

/** Creating a personal account (menu "Add personal account"). */
class ProfileCreation : Destination

/** The promo codes screen (menu "Promo codes"). */
class CouponsScreen : Destination

/** The profile and payment methods screen (menu "Payment methods"). */
class ProfileView : Destination

/** The settings screen with the default tip (menu "Tip"). */
class SettingsView : Destination

/** The business login (menu "Add business account"). */
class BusinessLoginInputScreen : Destination

/** The user's profile (the menu's header). */
class ProfileScreen : Destination
