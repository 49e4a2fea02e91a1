package app.domain.flags

/** The value of a named flag of the app's configuration. */
interface FlagUseCase<T> {

    suspend operator fun invoke(flag: String): T
}
