package app.trip

/** What ServiceLocator.getTripFeed returns; no members, as nothing calls it. */
interface TripFeed<T>
