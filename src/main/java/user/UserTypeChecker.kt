package user

/** Tells business users from personal ones. */
interface UserTypeChecker {
    suspend fun isBusinessUser(): Boolean
}
