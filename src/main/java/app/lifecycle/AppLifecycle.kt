package app.lifecycle

/** What ServiceLocator.getAppLifecycle returns; no members, as nothing calls it. */
interface AppLifecycle
