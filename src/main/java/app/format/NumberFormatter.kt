package app.format

/** What ServiceLocator.getNumberFormatter returns; no members, as nothing calls it. */
interface NumberFormatter
