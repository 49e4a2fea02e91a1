package tipamounts

import app.result.Result
import tip.DomainTip
import tip.FetchTipUseCase
import tipoptions.TipOptionsRepository

/**
 * The tip options to show: the presets and the user's current default tip, which is a custom tip
 * when it is none of the presets.
 */
class FetchTipAmountsUseCase(
    private val fetchTipUseCase: FetchTipUseCase,
    private val tipOptionsRepository: TipOptionsRepository
) {

    suspend fun execute(): Result<TipAmounts> =
        when (val current = fetchTipUseCase.fetchTip()) {
            is Result.Success -> {
                val options = tipOptionsRepository.getTipOptions()
                Result.Success(TipAmounts(options, current.value, isCustom = current.value !in options))
            }
            is Result.Failure -> current
        }
}

data class TipAmounts(
    val options: List<DomainTip>,
    val current: DomainTip,
    val isCustom: Boolean
)
