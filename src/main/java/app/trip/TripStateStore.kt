package app.trip

/** What ServiceLocator.getTripStateStore returns; no members, as nothing calls it. */
interface TripStateStore
