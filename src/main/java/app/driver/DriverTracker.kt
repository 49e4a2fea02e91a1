package app.driver

/** What ServiceLocator.getDriverTracker returns; no members, as nothing calls it. */
interface DriverTracker
