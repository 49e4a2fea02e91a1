package app.events

/** What ServiceLocator.getEventBus returns; no members, as nothing calls it. */
interface EventBus<T>
