package app.storage

/** What ServiceLocator.getKeyValueStore returns; no members, as nothing calls it. */
interface KeyValueStore
