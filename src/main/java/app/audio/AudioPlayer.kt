package app.audio

/** What ServiceLocator.getAudioPlayer returns; no members, as nothing calls it. */
interface AudioPlayer
