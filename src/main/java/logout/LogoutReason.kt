package logout

/**
 * Why a session ended.
 */
enum class LogoutReason {
    /** The user logged out. */
    UserRequested,

    /** The server refused the tokens and they could not be refreshed: the session expired. */
    Unauthorized,
}
