package app.session

/** What ServiceLocator.getPassengerSession returns; no members, as nothing calls it. */
interface PassengerSession
