package app.profile.userprofile

/** Posted (wrapped in an Event) when the user asks to log out; the profile screen then asks to confirm. */
object LogoutRequest
