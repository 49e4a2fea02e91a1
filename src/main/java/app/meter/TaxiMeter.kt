package app.meter

/** What ServiceLocator.getTaxiMeter returns; no members, as nothing calls it. */
interface TaxiMeter
