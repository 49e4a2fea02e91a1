package app.accountswitch

/** The kind of account a switch (or account creation) is asked for. */
enum class SwitchType {
    PERSONAL,
    BUSINESS
}
