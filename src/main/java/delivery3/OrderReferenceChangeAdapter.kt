/*
 * Function object that forwards each new text value to setOrderId.
 */
package delivery3

class OrderReferenceChangeAdapter(
    private val viewModel: DeliveryOrderViewModelImpl
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setOrderId(value)
    }
}
