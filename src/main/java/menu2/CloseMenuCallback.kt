/*
 * Casts its held object to MenuViewModel and closes the menu on invoke.
 */
package menu2

private class CloseMenuCallback(private val p0: Any) : Function0<Unit> {

    override fun invoke(): Unit = receiver.closeMenu()

    private val receiver: MenuViewModel
        get() = p0 as MenuViewModel
}
