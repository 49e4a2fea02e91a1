package app.router

/** What ServiceLocator.getPricingRepository returns; no members, as nothing calls it. */
interface PricingRepository
