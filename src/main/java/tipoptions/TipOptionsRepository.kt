package tipoptions

import discount.DiscountAmount
import discount.TipsType
import tip.DomainTip

/**
 * The preset default tips the tip options screen offers, as percentages of the fare.
 */
class TipOptionsRepository {

    fun getTipOptions(): List<DomainTip> =
        PRESET_PERCENTAGES.map { DomainTip(DiscountAmount(it.toDouble(), TipsType.PERCENTAGE)) }

    private companion object {
        val PRESET_PERCENTAGES = listOf(0, 5, 10, 15, 20)
    }
}
