package users

/**
 * A person using the app, as shown in the menu header.
 */
data class User(
    val firstName: String,
    val lastName: String
) {
    /** First and last name joined by a space; a blank part is left out. */
    fun fullName(): String = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
