/*
 * Draws a drawer's grab handle: a small rounded bar in the theme's divider colour, centred in a
 * full-width box a little below its top.
 */
package app.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppDimens
import app.theme.LocalColors

/** The grab handle at the top of a bottom drawer: a short rounded bar, centred across the width. */
@Composable
fun DrawerHandle() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = AppDimens.dimen10), contentAlignment = Alignment.Center) {
        // RoundedCornerShape(percent = 50) rounds each corner by half the bar's smaller side, so
        // its short ends are fully round whatever the two dimens are.
        Box(
            modifier = Modifier
                .size(width = AppDimens.dimen02, height = AppDimens.dimen09)
                .clip(RoundedCornerShape(percent = 50))
                .background(LocalColors.current.divider)
        )
    }
}
