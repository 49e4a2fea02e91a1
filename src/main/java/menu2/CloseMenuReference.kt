/*
 * Closes the held view model's menu each time it is invoked.
 */
package menu2

private class CloseMenuReference(private val receiver: MenuViewModel) : Function0<Unit> {

    override fun invoke() = receiver.closeMenu()
}
