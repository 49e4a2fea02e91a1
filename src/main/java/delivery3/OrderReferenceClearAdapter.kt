/*
 * Function object that resets the order id through setOrderId with "".
 */
package delivery3

class OrderReferenceClearAdapter(
    private val viewModel: DeliveryOrderViewModelImpl
) : () -> Unit {
    override fun invoke() {
        viewModel.setOrderId("")
    }
}
