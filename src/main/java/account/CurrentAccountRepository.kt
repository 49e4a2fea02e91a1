package account

/**
 * The account the user is signed in with now (kept in the app's preferences, see
 * CurrentAccountRepositoryImpl). The component hands it to the account, session and passenger use cases.
 */
interface CurrentAccountRepository {

    /** Forgets the signed-in account (after sign-out). */
    fun clear()

    /** Whether the account is a business account (the company pays). */
    fun isBusinessAccount(): Boolean
}
