package menu2

import android.graphics.drawable.Drawable

/** The current account as the menu shows it: its icon, the user's name on it and its name. */
data class SwitchAccountItem(
    val accountId: String,
    val icon: Drawable?,
    val userName: String?,
    val accountName: String?,
)
