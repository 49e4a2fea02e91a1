package app.time

/** What ServiceLocator.getClock returns; no members, as nothing calls it. */
interface Clock
