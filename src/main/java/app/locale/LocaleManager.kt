package app.locale

/** What ServiceLocator.getLocaleManager and getFileCache return; no members, as nothing calls it. */
interface LocaleManager
