package app.domain.feature

/** The value of a named feature flag. */
interface FeatureFlagUseCase<T> {

    suspend operator fun invoke(feature: String): T
}
