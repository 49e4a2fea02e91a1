package app.navigation

/** What ServiceLocator.getAppContext returns; no members, as nothing calls it. */
interface StoreConfig
