package onboardingflag

import app.result.Result
import preferences.PreferenceStore

/**
 * The flag is a boolean under [key] in the user's preference store; missing or unreadable counts
 * as not seen.
 */
class OnboardingFlagRepositoryImpl(
    private val preferences: PreferenceStore,
    private val key: String,
) : OnboardingFlagRepository {

    override fun hasSeen(): Boolean {
        val stored = preferences.contains(key, null)
        if (stored !is Result.Success || !stored.value) return false
        val seen = preferences.getBoolean(key)
        return seen is Result.Success && seen.value
    }

    override fun setSeen(seen: Boolean) = preferences.putBoolean(key, seen)
}
