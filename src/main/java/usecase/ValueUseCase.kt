package usecase

import flags.FlagSource

/**
 * A use case that answers with one value (for example whether a feature is available to the
 * user now), read off the main thread.
 */
interface ValueUseCase<T> : FlagSource<T>
