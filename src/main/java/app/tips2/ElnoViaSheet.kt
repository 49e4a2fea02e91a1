/*
 * Holds the arguments for a tips sheet and renders them through TipsLayout when asked.
 */
package app.tips2

import androidx.compose.runtime.Composable
import app.model.DriverDetailsInfoModel
import ui.model.BannerModel
import ui.model.OptionCellModel
import app.booking3.TipOptionsItemModel

// Re-invokes TipsLayout with the captured arguments.
class ElnoViaSheet(
    val title: String,
    val driver: DriverDetailsInfoModel,
    val sheetState: BannerModel,
    val tipOptions: List<TipOptionsItemModel>,
    val actions: List<OptionCellModel>,
    val paymentMethod: String,
    val onClose: () -> Unit
) {
    /**
     * This must be called from a composable; each composition passes the same fixed constructor
     * values, with sheetState going in as the banner.
     */
    @Composable
    fun Content() {
        TipsLayout(
            title = title,
            driver = driver,
            banner = sheetState,
            tipOptions = tipOptions,
            nextActions = actions,
            paymentLabel = paymentMethod,
            onClose = onClose,
        )
    }
}
