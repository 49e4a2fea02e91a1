/*
 * Builds the side menu's item list, its toolbar and its account-switch data for the menu screen,
 * and turns item clicks into navigation. load() may start watching payment status to redeem a
 * sign-up promo, then calls rebuildMenu() and fetches the profile. rebuildMenu() clears the shared
 * menuItems list, appends every section in a fixed order on an IO coroutine, and posts the list
 * when that coroutine ends. Most click handlers navigate through the navigator and then call
 * closeMenu(), which posts false to menuOpen. Coupon failures surface as dialog error events, and
 * an account change either posts the accounts to pick or posts NoAccountsEvent.
 */
package menu2

import accounts.AccountProvider
import analytics.events.SideMenuViewedEvent
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountType
import app.account.DomainAccount
import app.account.DomainUserAccount
import app.di3.GenericDialogErrorEvent as ErrorModel
import app.di3.ViewModelObserver
import app.repository.Loader
import app.ui.ViewModelBase
import app.ui.getAppDrawable
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import coupons.CouponResult
import app.event.Event
import flags.FlagSource
import icon.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.MenuItemModel
import navigation.DispatcherRunner
import app.result.Result
import payment.PaymentGateway
import payment.PaymentStatus
import app.account.FetchUserAccountUseCase as ProfileRepository
import promo.PromoService
import app.navigation.NavigationParams
import session.SessionProvider
import support.AccountRepository
import support.SupportActions
import ui.model.BadgeModel
import ui.model.ChipModel
import ui.model.ToolbarModel
import user.UserTypeChecker

class MenuViewModel(
    application: Application,
    internal val accountRepository: AccountRepository,
    private val profileRepository: ProfileRepository,
    internal val navigator: DispatcherRunner,
    private val userTypeChecker: UserTypeChecker,
    private val accountProvider: AccountProvider,
    internal val paymentGateway: PaymentGateway,
    internal val promoService: PromoService,
    private val sessionProvider: SessionProvider,
    private val canAddRegularAccount: FlagSource<Boolean>,
    private val canAddBusinessAccount: FlagSource<Boolean>,
    private val cashOnly: FlagSource<Boolean>,
    private val promoCodesEnabled: Loader<Boolean>,
    internal val supportActions: SupportActions
) : ViewModelBase(application) {

    /**
     * Shared buffer behind menuItemsLiveData. Only rebuildMenu() clears it, and the add* methods
     * append to it from an IO coroutine, so their call order is the order of the menu.
     */
    private val menuItems: MutableList<MenuItemModel> = mutableListOf()
    val menuItemsLiveData = MutableLiveData<List<MenuItemModel>>()

    /**
     * Set only when loadAccountSection() succeeds. A later failure does not reset it, so it keeps
     * the last loaded account, or null if none was ever loaded. changeAccount() reads it.
     */
    @JvmField
    var currentAccount: DomainAccount? = null

    /**
     * Posted with the account's id, an icon chosen by account type, its userName and its name.
     */
    val accountSummary = MutableLiveData<SwitchAccountItem>()

    /** The accounts the switch sheet lists to switch to ([accountToPick]). */
    val accountsToPick = MutableLiveData<List<DomainAccount>>()

    /**
     * Carries NoAccountsEvent in two cases: when fewer than two accounts exist, and after
     * accountToPick() has posted its list.
     */
    val navigateEvent = MutableLiveData<Event<NoAccountsEvent>>()
    val accountSwitchedEvent = MutableLiveData<Event<AccountSwitched>>()
    val accountSwitched get() = accountSwitchedEvent
    val errorEvent get() = dialogEvent

    /**
     * Only closeMenu() writes this, and it only ever posts false.
     */
    val menuOpen = MutableLiveData<Boolean>()

    val accessibilityEnabled = MutableLiveData<Boolean>()

    // Menu toolbar
    val toolbarState = MutableLiveData<ToolbarModel>().apply {
        // Initial toolbar with only a back arrow that closes the menu. It stays this way if the
        // profile fetch fails, because only a successful fetch replaces it via mapToToolbar().
        value = ToolbarModel(
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = this@MenuViewModel::closeMenu)
        )
    }
    /**
     * Both branches of fetchUserProfile() post an empty string here, so the subtitle is always
     * cleared.
     */
    var toolbarSubtitle = MutableLiveData<String>().apply { value = "" }

    /**
     * Registers accessibilityEnabled as a source, so ViewModelObserver gets its changes only while
     * this mediator has an active observer.
     */
    val accessibilityChanges = MediatorLiveData<Unit>().apply {
        addSource(accessibilityEnabled, ViewModelObserver(this@MenuViewModel))
    }

    /**
     * The badge takes accessibilityEnabled's value (false when unset) at the time rebuildMenu()
     * runs. A later change does not update it until the next rebuild.
     */
    val accessibilityMenu = MutableLiveData<ChipModel>()

    @JvmField
    val goToMenuEvent = MutableLiveData<Event<MenuEvent>>()

    /**
     * Uses postValue because both callers run it on Dispatchers.IO. skipCache is passed straight
     * to the repository, and every call here passes false.
     */
    suspend fun fetchUserProfile(skipCache: Boolean) {
        val result = profileRepository.getUserAccount(skipCache)
        if (result is Result.Success) {
            val userAccount = result.value
            toolbarSubtitle.postValue("")
            toolbarState.postValue(userAccount.mapToToolbar())
        } else {
            toolbarSubtitle.postValue("")
        }
    }

    /**
     * Refetches only the profile and toolbar. Unlike load(), it does not rebuild the menu items.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfile(false)
        }
    }

    fun load() {
        val navigationParams = sessionProvider.getNavigationParams()
        if (navigationParams is Result.Success) {
            val params = navigationParams.value
            // The promo watch only starts when the session holds Pending navigation params. Any
            // other params, or a failed lookup, skip it.
            if (params is NavigationParams.Pending) {
                viewModelScope.launch(Dispatchers.IO) {
                    // The collection keeps running for the lifetime of viewModelScope, and every
                    // CARD emission calls createPromoFromSignUp again with the same params.
                    paymentGateway.observePaymentStatus().collect { paymentStatus ->
                        if (paymentStatus == PaymentStatus.CARD) {
                            handleCouponResult(promoService.createPromoFromSignUp(params))
                        }
                    }
                }
            }
        }
        // Runs whatever the navigation params were, so the menu is built even when the params
        // lookup fails.
        rebuildMenu()
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfile(false)
        }
    }

    /**
     * Appends at most one item. On success it adds "change account" and sets the account summary.
     * On failure it adds an "add account" item for the other user type, or nothing when that
     * type's flag is off.
     */
    suspend fun loadAccountSection() {
        when (val result = accountProvider.getAccount()) {
            is Result.Success -> {
                val account = result.value
                currentAccount = account
                val icon = when (account.accountType) {
                    AccountType.PERSONAL -> getAppDrawable(R.drawable.ic_personal_account_outline)
                    AccountType.LEGACY_BUSINESS,
                    AccountType.BUSINESS_SOLUTION -> getAppDrawable(R.drawable.ic_business_account_outline)
                }
                accountSummary.postValue(SwitchAccountItem(account.id, icon, account.userName, account.name))
                menuItems.add(
                    MenuItemModel(
                        icon = IconModel(R.drawable.ic_change_account),
                        text = getAppString(R.string.menu_screen_button_change_account),
                        onClick = this@MenuViewModel::changeAccount
                    )
                )
            }
            is Result.Failure -> {
                // A business user is offered a regular account, and any other user is offered a
                // business account.
                if (userTypeChecker.isBusinessUser()) {
                    if (canAddRegularAccount.get()) {
                        menuItems.add(
                            MenuItemModel(
                                icon = IconModel(R.drawable.ic_menu_account),
                                text = getAppString(R.string.menu_screen_button_add_regular_account),
                                onClick = this@MenuViewModel::createPersonalAccount
                            )
                        )
                    }
                } else {
                    if (canAddBusinessAccount.get()) {
                        menuItems.add(
                            MenuItemModel(
                                icon = IconModel(R.drawable.ic_menu_account),
                                text = getAppString(R.string.menu_screen_button_add_business_account),
                                onClick = this@MenuViewModel::addBusinessAccount
                            )
                        )
                    }
                }
            }
        }
    }

    suspend fun addPromoCodesItem() {
        // A failed load counts as disabled. The item is still appended but hidden, so the list
        // length does not change.
        val isPromoCodeEnabled = when (val result = promoCodesEnabled.load()) {
            is Result.Success -> result.value
            is Result.Failure -> false
        }
        menuItems.add(
            MenuItemModel(
                icon = IconModel(R.drawable.ic_menu_promo),
                text = getAppString(R.string.menu_screen_button_promo_codes),
                isVisible = isPromoCodeEnabled,
                onClick = this@MenuViewModel::goToCoupons
            )
        )
    }

    suspend fun addPaymentItem() {
        // Both checks always run; `and` does not short-circuit
        val isPaymentVisible =
            !userTypeChecker.isBusinessUser() and !cashOnly.get()
        menuItems.add(
            MenuItemModel(
                icon = IconModel(R.drawable.ic_menu_payments),
                text = getAppString(R.string.menu_screen_button_paymentMethods),
                isVisible = isPaymentVisible,
                onClick = this::goToProfile
            )
        )
    }

    suspend fun addTipItem() {
        // Both checks always run; `or` does not short-circuit
        val isTipVisible =
            userTypeChecker.isBusinessUser() or !cashOnly.get()
        menuItems.add(
            MenuItemModel(
                icon = IconModel(R.drawable.ic_menu_tips),
                text = getAppString(R.string.menu_screen_button_tip),
                isVisible = isTipVisible,
                onClick = this@MenuViewModel::goToSettings
            )
        )
    }

    /** The support routes the items above don't open (history, settings, help, about) and the call to the taxi company. */
    fun addSupportItems() {
        menuItems.add(supportItem(R.drawable.ic_menu_history, R.string.menu_screen_button_history) { supportActions.openHistory() })
        menuItems.add(supportItem(R.drawable.ic_menu_settings, R.string.menu_screen_button_settings) { supportActions.openSettings() })
        menuItems.add(supportItem(R.drawable.ic_menu_help, R.string.menu_screen_button_help) { supportActions.openHelpFlow() })
        menuItems.add(supportItem(R.drawable.ic_menu_about, R.string.menu_screen_button_about) { supportActions.openAbout() })
        // The call item runs initCallMenuItem() through the same launch-then-close wrapper as the
        // support routes.
        menuItems.add(supportItem(R.drawable.ic_menu_call, R.string.menu_screen_button_call) { initCallMenuItem() })
    }

    /**
     * The click launches on viewModelScope's default dispatcher and closes the menu only after
     * action returns. If action throws, closeMenu() is not reached.
     */
    private fun supportItem(icon: Int, text: Int, action: suspend () -> Unit) = MenuItemModel(
        icon = IconModel(icon),
        text = getAppString(text),
        onClick = {
            viewModelScope.launch {
                action()
                closeMenu()
            }
        }
    )

    /**
     * Same pattern as the other navigation handlers: the navigation step finishes first, then the
     * menu closes.
     */
    private fun createPersonalAccount() {
        viewModelScope.launch {
            navigator.navigateTo(ProfileCreation())
            closeMenu()
        }
    }

    private fun goToCoupons() {
        viewModelScope.launch {
            navigator.navigateTo(CouponsScreen())
            closeMenu()
        }
    }

    private fun goToProfile() {
        viewModelScope.launch {
            navigator.navigateTo(ProfileView())
            closeMenu()
        }
    }

    private fun goToSettings() {
        viewModelScope.launch {
            navigator.navigateTo(SettingsView())
            closeMenu()
        }
    }

    /** The menu's header (the user's name) opens the profile. */
    fun onProfileItemSelected() {
        viewModelScope.launch {
            navigator.navigateTo(ProfileScreen())
            closeMenu()
        }
    }

    fun closeMenu() {
        menuOpen.postValue(false)
    }

    private fun handleCouponResult(result: CouponResult) {
        // Only non-success results produce output. A success posts nothing.
        if (result !is CouponResult.Success) {
            dialogEvent.postValue(Event(ErrorModel()))
        }
    }

    /**
     * Lets callers outside this class route a coupon result into the same error handling.
     */
    internal fun onBookingState(result: CouponResult) = handleCouponResult(result)

    private fun changeAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            // Example: two accounts with a current personal account leads to accountToPick(),
            // which posts the non-personal accounts. With zero or one account, only
            // NoAccountsEvent is posted.
            if (accountRepository.getAccounts().size > 1) {
                accountToPick(currentAccount)
            } else {
                navigateEvent.postValue(Event(NoAccountsEvent))
            }
        }
    }

    /**
     * The switch sheet lists the other account type: a personal account offers the business
     * accounts, and any business type offers the personal one. With more than one account but no
     * current account, this throws.
     */
    private suspend fun accountToPick(currentAccount: DomainAccount?) {
        // Fetches the account list again instead of reusing the list from changeAccount().
        val accounts = accountRepository.getAccounts()
        when (currentAccount?.accountType) {
            AccountType.PERSONAL -> {
                accountsToPick.postValue(accounts.filter { it.accountType != AccountType.PERSONAL })
            }
            AccountType.LEGACY_BUSINESS,
            AccountType.BUSINESS_SOLUTION -> {
                accountsToPick.postValue(accounts.filter { it.accountType == AccountType.PERSONAL })
            }
            else -> throw IllegalStateException("Accounts exist but no account is being used")
        }
        // Posted after the list. It is the same event the fewer-than-two branch posts.
        navigateEvent.postValue(Event(NoAccountsEvent))
    }

    private fun addBusinessAccount() {
        viewModelScope.launch {
            navigator.navigateTo(BusinessLoginInputScreen())
            closeMenu()
        }
    }

    /**
     * Business users get the account's userName as title with the business profile subtitle.
     * Everyone else gets the user's full name with the plain profile subtitle. Both keep the back
     * arrow that closes the menu.
     */
    suspend fun DomainUserAccount.mapToToolbar(): ToolbarModel {
        return if (userTypeChecker.isBusinessUser()) {
            ToolbarModel(
                title = account.userName,
                subtitle = getAppString(R.string.menu_screen_button_profile_business),
                toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = this@MenuViewModel::closeMenu)
            )
        } else {
            ToolbarModel(
                title = user.fullName(),
                subtitle = getAppString(R.string.menu_screen_button_profile),
                toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = this@MenuViewModel::closeMenu)
            )
        }
    }

    fun goToMenu() {
        // The tracking call runs on its own IO coroutine. The event below is posted without
        // waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            navigator.track(SideMenuViewedEvent)
        }
        goToMenuEvent.postValue(Event(NavigateAwayEvent))
    }


    /**
     * Posts the accessibility chip first. It then clears and refills the item list asynchronously,
     * so observers see only the finished list and never the partial one.
     */
    fun rebuildMenu() {
        accessibilityMenu.postValue(
            ChipModel(
                iconResourceId = R.drawable.ic_menu,
                contentDescription = getAppString(R.string.menu_button_accessibility),
                onClick = this@MenuViewModel::goToMenu,
                badge = BadgeModel(accessibilityEnabled.value ?: false),
                isVisible = true
            )
        )

        // Boolean is reactive to logged in user type (`Personal`/`Business`)
        // so each button should consider what should or not be visible
        menuItems.clear()

        // Example: a loaded account gives 9 items: change account, promo, payment, tip, history,
        // settings, help, about and call. A failed account lookup with its flag off gives 8.
        viewModelScope.launch(Dispatchers.IO) {
            loadAccountSection()
            addPromoCodesItem()
            addPaymentItem()
            addTipItem()
            addSupportItems()
        }.invokeOnCompletion {
            menuItemsLiveData.postValue(menuItems)
        }
    }
}
