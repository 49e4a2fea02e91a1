package profile.communicationlanguage

/** The view model the communication language fragment gets from its factory. */
typealias UserCommunicationLanguageViewModelImpl = UserCommunicationLanguageViewModel
