package app.settings

/** What ServiceLocator.getSettingsRepository returns; no members, as nothing calls it. */
interface SettingsRepository
