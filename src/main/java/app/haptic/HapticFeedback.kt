package app.haptic

/** What ServiceLocator.getHapticFeedback returns; no members, as nothing calls it. */
interface HapticFeedback
