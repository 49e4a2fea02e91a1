/*
 * Click handler that passes the offer model's id to a selection callback.
 */
package app.offer3

import app.offer2.OfferCellModel

class OfferClickAction(
    private val onSelected: Function1<String, Unit>,
    private val model: OfferCellModel,
) : Function0<Unit> {

    override fun invoke() {
        this.onSelected.invoke(this.model.id)
    }
}
