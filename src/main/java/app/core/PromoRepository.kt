package app.core

/** What ServiceLocator.getPromoRepository returns; no members, as nothing calls it. */
interface PromoRepository
