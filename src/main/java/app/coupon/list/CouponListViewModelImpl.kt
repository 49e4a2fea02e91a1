package app.coupon.list

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.result.Result
import app.ui.LoadState
import app.util.safeLet
import app.coupon.data.CouponRepository
import app.service.ServiceList
import discount.TipsType
import app.coupon.list.model.CouponItem
import app.coupon.list.model.HeaderItem
import listitems.ListItem
import app.di3.EmptyLoadingState
import app.di3.EventCallbacks
import app.di3.GenericDialogErrorEvent
import app.di3.PromoCodeAddedSuccessEvent
import app.di3.PromoCodeAlreadyAppliedEvent
import app.di3.PromoCodeExpiredEvent
import app.di3.PromoCodeInvalidError
import app.di3.PromoCodesLoadingState
import app.di3.ViewModelObserver
import app.format.DateFormatter
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.ui.ViewModelBase
import app.ui.getAppString
import app.ui.getFormattedString
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import icon.IconModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.cell.CellModel
import ui.TextModel

/**
 * A [ViewModel], shared base implementation of the coupon list.
 *
 * This implementation provides access to the UI state of Coupons list page.
 *
 * @property couponRepository Used to apply coupons.
 * @property dateFormatter Used to format the expire dates of coupons.
 * @property dismissCallback Invoked when the page is dismissed.
 */
abstract class CouponListViewModelImpl(
    application: Application,
    private val couponRepository: CouponRepository,
    private val dateFormatter: DateFormatter,
    private val percentageFormatter: IntegerFormatter,
    private val currencyFormatter: DoubleFormatter,
    private val dismissCallback: () -> Unit
) : ViewModelBase(application), CouponListViewModel, EventCallbacks {

    /**
     * A list of coupons displayed on the page.
     */
    private val coupons: MutableList<ServiceList> = mutableListOf()

    /** Invoked when the page is refreshed. */
    abstract fun reloadCoupons()

    /**
     * Defining MutableLiveData of ToolbarModel.
     */
    private val toolbarState: MutableLiveData<ToolbarModel> = MutableLiveData()

    override val screenState: MutableLiveData<ToolbarModel>
        get() = toolbarState

    override val inputState: MutableLiveData<InputFieldModel> = MutableLiveData()

    override val buttonState: MediatorLiveData<PrimaryButtonModel> = MediatorLiveData<PrimaryButtonModel>()

    override val itemsState: MutableLiveData<List<ListItem>> = MutableLiveData()

    init {
        // The button is rebuilt whenever inputState changes, so its enabled flag follows the text
        // field.
        buttonState.addSource(inputState, ViewModelObserver(this))
    }

    override fun refresh() = reloadCoupons()

    abstract override fun buildItems(): List<ListItem>

    /**
     * A [List] of [ListItem] built from the listed coupons.
     */
    fun toCouponItems(): List<ListItem> = mutableListOf<ListItem>().also {
        // Items keep the order of coupons.
        synchronized(coupons) {
            for (coupon in coupons) {
                it.add(toCouponItem(coupon))
            }
        }
    }

    /**
     * A [CouponItem] displaying the given coupon.
     *
     * @param coupon The coupon to display.
     */
    open fun toCouponItem(coupon: ServiceList): CouponItem =
        CouponItem(coupon.id, CellModel(getCouponDisplayName(coupon), getExpiryDescription(coupon)))

    /**
     * The title of a coupon, made of its formatted discount and its name.
     *
     * @param coupon The coupon to describe.
     */
    fun getCouponDisplayName(coupon: ServiceList): String {
        // Unknown or missing discount types give no discount prefix. Percentages are truncated, so
        // 12.9 shows as 12.
        val formattedDiscount = when (coupon.discount?.type) {
            TipsType.CURRENCY -> currencyFormatter.format(coupon.discount?.value)
            TipsType.PERCENTAGE -> percentageFormatter.format(coupon.discount?.value?.toInt())
            else -> null
        }
        // Falls back to the bare name when either part is missing, and to an empty string when the
        // name is null too.
        return safeLet(formattedDiscount, coupon.name) { discount, name ->
            getFormattedString(R.string.offer_screen_coupon_display_format, discount, name)
        } ?: coupon.name ?: ""
    }

    /**
     * The expiry description of a coupon, or null when it has no expiry date.
     *
     * @param coupon The coupon to describe.
     */
    private fun getExpiryDescription(coupon: ServiceList): String? =
        coupon.expiryDate?.let { expiryDate ->
            val isExpired = expiryDate.isBefore(ZonedDateTime.now())
            // Expiry is checked against the clock at build time; a coupon expiring exactly now
            // counts as active.
            val date = dateFormatter.format2(expiryDate)
            when (isExpired) {
                true -> getFormattedString(R.string.inactive_promo_code_expiry_date_description, date)
                false -> getFormattedString(R.string.active_promo_code_expiry_date_description, date)
            }
        }

    /**
     * A [HeaderItem] from the following parameters.
     *
     * @param text The text displayed on the header.
     */
    fun createHeader(text: String): ListItem = HeaderItem(title = TextModel(text))

    /* local functions */

    open fun load() {
        toolbarState.postValue(
            ToolbarModel(
                title = getAppString(R.string.promo_codes_dashboard_page_title),
                toolbarNavigationIconModel = IconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )

        onInputUpdated("")
        // postValue is asynchronous, so inputState may still be unset here and the first button is
        // posted disabled; the mediator posts again once the input arrives.
        updateButton()

        viewModelScope.launch(Dispatchers.IO) {
            setLoadingState(2)
            when (val result = fetchActiveCoupons()) {
                is Result.Success -> {
                    // Replacing rather than appending keeps a repeated load from duplicating
                    // coupons.
                    synchronized(coupons) {
                        coupons.clear()
                        coupons.addAll(result.value)
                    }
                    publishItems()
                    setLoadingState(LoadState.Loaded)
                }
                is Result.Failure -> {
                    // On failure the previous coupons and items stay as they were.
                    setLoadingState(LoadState.Error)
                }
            }
        }
    }

    fun updateButton() {
        val title = getAppString(R.string.add_promo_code_button)
        val input = inputState.value?.value
        // Null or empty text disables the button; whitespace-only text still enables it.
        val isEnabled: Boolean = input != null && input.isNotEmpty()
        val onClick: () -> Unit = {
            loadingState.postValue(Event(PromoCodesLoadingState))
            inputState.value?.value?.let {
                // The code is read when tapped, not when the button was built; the loading overlay
                // is cleared when the job completes, whether the submit succeeds, fails or is
                // cancelled.
                viewModelScope.launch(Dispatchers.IO) {
                    submitCode(it)
                }.invokeOnCompletion { loadingState.postValue(Event(EmptyLoadingState)) }
            }
        }
        buttonState.postValue(
            PrimaryButtonModel(
                title = title,
                onClick = onClick,
                isEnabled = isEnabled
            )
        )
    }

    /** Publishes the built items to the [itemsState] LiveData */
    fun publishItems() {
        val items = mutableListOf<ListItem>()
            .also {
                it.addAll(buildItems())
            }
        itemsState.postValue(items)
    }

    /** Event callback when the input field was updated */
    private fun onInputUpdated(input: String) {
        inputState.postValue(
                InputFieldModel(
                value = input,
                hint = getAppString(R.string.add_promo_code_input),
                onValueChange = ::onInputUpdated)
        )
    }

    /** Adds a new coupon */
    private suspend fun submitCode(code: String) {
        // Hooks run in a fixed order: onRetry before the request, then onConfirm on success or
        // onDismiss on failure.
        onRetry()

        when (val result = couponRepository.applyCoupon(code)) {
            is Result.Success -> {
                onConfirm()

                val newCoupons = result.value
                // Emptying the input also disables the button through the mediator.
                onInputUpdated("")

                // Newly applied coupons go to the top, ahead of existing ones, with no duplicate
                // check.
                synchronized(coupons) {
                    coupons.addAll(index = 0, newCoupons)
                }
                publishItems()
                successEvent.postValue(Event(PromoCodeAddedSuccessEvent))
            }
            is Result.Failure -> {
                onDismiss()

                // A null or unrecognised error code falls back to the generic dialog.
                val event = when (result.error?.code) {
                    "COUPON-SERVICE-01" -> PromoCodeInvalidError
                    "COUPON-SERVICE-02" -> PromoCodeExpiredEvent
                    "COUPON-SERVICE-03" -> PromoCodeAlreadyAppliedEvent
                    else -> GenericDialogErrorEvent()
                }
                dialogEvent.postValue(Event(event))
            }
        }
    }
    /**
     * A method to fetch active coupons.
     */
    abstract override suspend fun fetchActiveCoupons(): Result<List<ServiceList>>
    /* events */

    override fun requestDismiss() {
        dismissCallback()
    }
    abstract override fun onDismiss()
    abstract override fun onRetry()
    abstract override fun onConfirm()
}
