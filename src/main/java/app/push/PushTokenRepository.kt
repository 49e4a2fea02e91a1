package app.push

/** What ServiceLocator.getPushTokenRepository returns; no members, as nothing calls it. */
interface PushTokenRepository
