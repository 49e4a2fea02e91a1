/*
 * Data holder for one account row: an id plus an optional icon, title and subtitle.
 */
package menu2

import android.graphics.drawable.Drawable

data class SwitchAccountViewModel(
    val id: String,
    val icon: Drawable?,
    val displayTitle: String?,
    val displaySubtitle: String?
)
