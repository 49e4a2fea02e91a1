package app.cell

// Forwards each text value to the given callback.
class TextChangeListener(private val callback: (String)->Unit) : (String) -> Unit
{
    // Each value is passed straight through, with no filtering or change check.
    override fun invoke(value: String) = callback(value)
}
