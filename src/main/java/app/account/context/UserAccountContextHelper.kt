package app.account.context

/** Gives the screens the signed-in user's account together with the current context. */
interface UserAccountContextHelper
