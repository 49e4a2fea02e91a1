package app.tips.submit

import result.ActionResult
import tip.UpdateTipUseCase

/** Stores a tip value (a percentage or a currency amount) as the user's tip. */
fun interface TipSubmitter<T> {
    suspend operator fun invoke(value: T): ActionResult
}

/** Submits through an [UpdateTipUseCase] (the percentage or the currency one). */
class UpdateTipSubmitter<T : Number>(private val updateTipUseCase: UpdateTipUseCase) : TipSubmitter<T> {
    override suspend fun invoke(value: T): ActionResult = updateTipUseCase.updateTip(value.toDouble())
}
