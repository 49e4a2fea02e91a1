package app.domain.core

import app.result.Result

/** A use case that takes no input and gives one value, or a Failure. */
interface UseCase<T> {

    suspend operator fun invoke(): Result<T>
}
