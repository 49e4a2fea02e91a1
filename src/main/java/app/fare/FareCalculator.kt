package app.fare

/** What ServiceLocator.getFareCalculator returns; no members, as nothing calls it. */
interface FareCalculator
