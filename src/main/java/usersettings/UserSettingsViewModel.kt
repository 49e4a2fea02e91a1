package usersettings

/** The user settings screen's view model: the favourites part of the settings, as the DI component builds it. */
typealias UserSettingsViewModel = favouritessettings.FavouritesSettingsViewModel
