package app.work

/** What ServiceLocator.getBackgroundScheduler and getSyncScheduler return; no members, as nothing calls it. */
interface BackgroundScheduler
