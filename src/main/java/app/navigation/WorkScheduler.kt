package app.navigation

/** What ServiceLocator.getWorkScheduler returns; no members, as nothing calls it. */
interface WorkScheduler
