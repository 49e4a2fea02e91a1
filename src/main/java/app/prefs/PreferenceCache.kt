package app.prefs

/** What ServiceLocator.getPreferenceCache returns; no members, as nothing calls it. */
interface PreferenceCache
