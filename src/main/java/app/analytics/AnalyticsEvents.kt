package app.analytics

/** What ServiceLocator.getAnalyticsEvents returns; no members, as nothing calls it. */
interface AnalyticsEvents
