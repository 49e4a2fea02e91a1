package masks

/** Shapes what the user types into a field as they type it. */
interface InputMask {
    fun apply(input: String): String
}
