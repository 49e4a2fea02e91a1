package app.config

/** What ServiceLocator.getConfigStore returns; no members, as nothing calls it. */
interface ConfigStore
