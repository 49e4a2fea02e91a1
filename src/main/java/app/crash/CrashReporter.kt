package app.crash

/** What ServiceLocator.getCrashReporter returns; no members, as nothing calls it. */
interface CrashReporter
