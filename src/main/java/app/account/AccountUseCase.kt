package app.account

/** The user's accounts: the ones the app knows of and the one signed in with now. */
interface AccountUseCase
