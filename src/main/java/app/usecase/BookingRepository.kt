package app.usecase

/** What ServiceLocator.getPaymentCards returns; no members, as nothing calls it. */
interface BookingRepository
