package usersettings

/** The view model the user settings fragment gets from its factory. */
typealias UserSettingsViewModelImpl = UserSettingsViewModel
