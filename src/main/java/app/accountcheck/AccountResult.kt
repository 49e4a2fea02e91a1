package app.accountcheck

/** Outcome of checking whether the user may book on an account before switching to it. */
sealed class AccountResult {
    /** The account may be used straight away. */
    object Success : AccountResult()

    /** The account's state is not known yet; the switch goes through the promo service. */
    object Unknown : AccountResult()

    /** The check failed. */
    object Error : AccountResult()
}
