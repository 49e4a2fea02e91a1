package app.tips.settip

import android.app.Application
import app.booking.BookingRepository
import app.common.format.InputFormatter
import app.tips.submit.TipSubmitter
import app.ui.LoadState
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import icon.IconModel
import ui.model.ToolbarModel
import validation.AmountValidator

/**
 * Setting a tip of the user's own choice (a percentage or an amount) for the current booking.
 * [showToolbar] shows the title with a back arrow before the booking is read.
 */
class SetCustomTipMenuViewModel(
    application: Application,
    tipSettingsSource: BookingRepository,
    percentageTipSubmitter: TipSubmitter<Int>,
    currencyTipSubmitter: TipSubmitter<Double>,
    percentageFormatter: InputFormatter,
    currencyFormatter: InputFormatter,
    tipValidator: AmountValidator,
    onDismiss: (() -> Unit)?,
) : SetTipViewModel(
    application,
    tipSettingsSource,
    percentageTipSubmitter,
    currencyTipSubmitter,
    percentageFormatter,
    currencyFormatter,
    tipValidator,
    onDismiss,
) {

    fun showToolbar() {
        toolbar.postValue(
            ToolbarModel(
                title = getTitle(),
                toolbarNavigationIconModel = IconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
    }

    // Called from the base constructor: uses nothing of this class.
    override fun getHeaderText(): String = getAppString(R.string.custom_tip_save)

    override fun getTitle(): String = getAppString(R.string.custom_tip_title)

    override fun reload() {
        load()
    }

    override fun onSubmitSucceeded() {
        setLoadingState(LoadState.Loaded)
    }

    override fun onSubmitFailed() {
        setLoadingState(LoadState.Loaded)
    }

    override fun onLoadingStarted() {
        setLoadingState(2)
    }
}
