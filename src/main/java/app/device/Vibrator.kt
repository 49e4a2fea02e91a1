package app.device

/** What ServiceLocator.getVibrator returns; no members, as nothing calls it. */
interface Vibrator
