package app.sync

/** What ServiceLocator.getPermissionChecker returns; no members, as nothing calls it. */
interface BookingRepository
