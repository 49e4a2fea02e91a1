/*
 * Supplies composable lambdas filled with fixed sample data for previewing the tips sheet.
 * elnoViaSheetPreview fills TipsLayout with a sample driver, an ElnoVia banner, five tip options
 * with only the first preselected, two next-action cells whose click handlers do nothing, and a
 * payment label. paymentScaffoldPreview draws that same lambda inside a Surface.
 * chevronIconPreview stands apart and takes its Modifier from the caller.
 */
package app.tips2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.sixfiveninetaxis.passengerapp.R
import app.model.DriverDetailsInfoModel
import app.cell.CellModel
import ui.model.BadgeModel
import ui.model.BannerModel
import ui.model.BannerType
import ui.model.OptionCellModel
import app.theme.LocalColors
import app.booking3.TipOptionsItemModel

/**
 * The previews are vals holding lambdas, so callers can invoke them directly or pass them as
 * content slots.
 */
object ElnoViaPreviews {

    /**
     * The icon has no content description, so accessibility services treat it as decorative. The
     * tint is read from LocalContentColor at composition time.
     */
    val chevronIconPreview: @Composable (Modifier) -> Unit = { modifier ->
        Icon(
            painterResource(id = R.drawable.ic_chevron_right),
            null,
            modifier = modifier.padding(dimensionResource(id = R.dimen.padding_xxsmall)),
            tint = LocalContentColor.current
        )
    }

    /**
     * No onClose is passed here, so TipsLayout falls back to its own default for it, whereas
     * ElnoViaSheet forwards one.
     */
    val elnoViaSheetPreview: @Composable () -> Unit = {
        TipsLayout(
            title = "Enjoy your trip!",
            driver = DriverDetailsInfoModel(
                driverName = "Travis Bickle",
                vehicleInfo = "Skoda Octavia - Black",
                driverId = "Driver ID: 679764"
            ),
            banner = BannerModel(
                CellModel("title", "subtitle"),
                BannerType.ElnoVia
            ),
            tipOptions = listOf(
                TipOptionsItemModel("€0", isSelected = true),
                TipOptionsItemModel("€1"),
                TipOptionsItemModel("€1"),
                TipOptionsItemModel("€5"),
                TipOptionsItemModel("Custom Tip")
            ),
            nextActions = listOf(
                OptionCellModel(R.drawable.ic_cancel, "Cancel", BadgeModel(), {}),
                OptionCellModel(R.drawable.ic_driver_call, "Phone", BadgeModel(), {})
            ),
            paymentLabel = "Personal - VISA Ending 7729"
        )
    }

    /**
     * The sheet lambda is passed directly as the Surface content, so it draws over the Surface
     * background and reads the content colour the Surface provides.
     */
    val paymentScaffoldPreview: @Composable () -> Unit = {
        Surface(content = elnoViaSheetPreview)
    }
}
