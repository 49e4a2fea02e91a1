package app.cell

// Callback that does nothing.
object UnitAction : () -> Unit
{
    // One shared instance, usable wherever a do-nothing callback is needed.
    override fun invoke(): Unit{}
}
