package app.biometric

/** What ServiceLocator.getBiometricGate returns; no members, as nothing calls it. */
interface BiometricGate
