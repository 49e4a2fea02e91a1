package app.eta.usecase

import app.result.Result

/** The latest estimated arrival; a Failure while there is none. */
interface FetchCurrentEtaUseCase<T> {

    suspend operator fun invoke(): Result<T>
}
