package app.events

/** What ServiceLocator.getRideEventFeed and getDriverLocationFeed return; no members, as nothing calls it. */
interface RideEventFeed<T>
