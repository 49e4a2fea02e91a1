/*
 * Draws banners as a full-width surface coloured by the banner's type, holding the model's cell
 * and a close button that calls onClose. showLiveBanner observes a LiveData and draws each value
 * through showBanner; a null value draws nothing.
 */
package app.cell

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import app.theme.AppDimens
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.BannerModel
import ui.model.BannerType

/** Banners drawn inside a screen: a cell on a background of the banner's kind, with a close button. */
object BannerView {

    /** Draws the banner [state] holds; nothing while it holds none. */
    @Composable
    fun showLiveBanner(modifier: Modifier = Modifier, state: LiveData<BannerModel?>, onClose: () -> Unit) {
        // observeAsState starts from the LiveData's current value and recomposes on each new one,
        // so the banner appears, changes or disappears with it.
        state.observeAsState().value?.let { showBanner(modifier, it, onClose) }
    }

    @Composable
    fun showBanner(modifier: Modifier = Modifier, model: BannerModel, onClose: () -> Unit) {
        val colors = LocalColors.current
        // Only Alert takes the error colour; every other listed type shares the highlight colour.
        // This when is an expression, so a BannerType added later must be listed here before the
        // code compiles.
        val background = when (model.bannerType) {
            BannerType.Alert -> colors.error
            BannerType.Warning, BannerType.Positive, BannerType.Info, BannerType.ElnoVia -> colors.highlight
        }
        Surface(modifier = modifier.fillMaxWidth(), color = background) {
            Row(Modifier.padding(start = AppDimens.dimen65), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the cell the width left after the close button, keeping the
                // button at the end.
                Cell(Modifier.weight(1f), model.cellModel)
                IconButton(onClick = onClose) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting them.
                    Icon(painterResource(R.drawable.ic_clear), contentDescription = null, tint = Color.Unspecified)
                }
            }
        }
    }
}
