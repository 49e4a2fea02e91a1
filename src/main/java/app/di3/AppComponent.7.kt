package app.di3

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.AccountViewModel
import app.booking.BookingViewModel
import app.booking.navigation2.NavigationStub
import app.configuration.ConfigurationViewModel
import app.coupon.CouponViewModel
import app.coupon.list.ActiveCouponListViewModelImpl
import app.di.activity.ActivityModule
import app.di.feature.AppInfoModule
import app.di.feature.LocationModule
import app.di.feature.PaymentModule
import app.di.feature.TipsModule
import app.di.feature.WebModule
import app.di.modules.AccountModule
import app.di.modules.AddressModule
import app.di.modules.AnalyticsModule
import app.di.modules.AppModule
import app.di.modules.AuthModule
import app.di.modules.BookingModule
import app.di.modules.CardModule
import app.di.modules.ConfigModule
import app.di.modules.ContextDataModule
import app.di.modules.CouponModule
import app.di.modules.CoverageModule
import app.di.modules.CurrencyModule
import app.di.modules.DeviceModule
import app.di.modules.FavouritesModule
import app.di.modules.HistoryModule
import app.di.modules.HttpModule
import app.di.modules.MessagingModule
import app.di.modules.MiscDependencyModule
import app.di.modules.NavigationModule
import app.di.modules.NetworkModule
import app.di.modules.PrebookingModule
import app.di.modules.TrackingModule
import app.di.modules.TripModule
import app.di.modules.UserProfileModule
import app.favourites.AlreVelAddressViewModel
import app.favourites.flow.AddFavouriteFlowAddFavouriteAddressViewModel
import app.favourites.flow.AddFavouriteFlowConfirmFavouriteViewModel
import app.favourites.flow.AddFavouriteFlowViewModel
import app.favourites.flow.ManageFavouritesFlowAddFavouriteAddressViewModel
import app.favourites.flow.ManageFavouritesFlowConfirmFavouriteViewModel
import app.favourites.flow.ManageFavouritesFlowViewModel
import app.history.HistoryViewModel
import app.history.cancellation.CancellationReasonListViewModel
import app.history.confirmation.HistoryConfirmationViewModel
import app.history.details.HistoryDetailsViewModel
import app.login.LoginFlowViewModel
import app.main.MainViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.email.OnboardingEmailViewModel
import app.onboarding.names.OnboardingNameViewModel
import app.onboarding.paymentmethod.OnboardingPaymentMethodViewModel
import app.onboarding.tc.OnboardingTermsAndConditionsViewModel
import app.payments.paymentmethods.PaymentMethodListViewModel
import app.prebooking.PrebookingViewModel
import app.profile.names.EditNamesViewModel
import app.profile.userprofile.UserProfileViewModel
import app.tips.TipsViewModel
import app.tips.settip.SetCustomTipMenuViewModel
import app.tips.settip.SetDefaultTipMenuViewModel
import app.tips.viewmodel.CustomTipViewModelFactory
import app.tips.viewmodel.CustomTipViewModelWithScope
import app.tips.viewmodel.TipsViewModelFactory
import app.tips.viewmodel.TipsViewModelWithScope
import app.web.WebViewModel
import alrevel.AlreVelViewModel
import prebooking2.HistoryPrebookingDetailsViewModel
import profile.communicationlanguage.UserCommunicationLanguageViewModelImpl
import useremail.EmailViewModel
import usersettings.UserSettingsViewModelImpl
import com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment
import com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress.AlreVelAddressFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.paymentmethod.OnboardingPaymentMethodFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.tc.OnboardingTermsAndConditionsFragment
import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.UserPaymentMethodListFragment
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment
import com.belronex.passengerapp.presentation.web.WebFragment
import java.util.Collections

class AppComponent : DaggerAppComponent {

  // Holds a sentinel until the memoized instance is first created.
  @Volatile
  var memoizedInstance: Any = dagger.internal.MemoizedSentinel()
  /**
   * The app component holds each module instance for its whole life. Child components reach them
   * through appComponent, as the inject methods do with cardModule.
   */
  val analyticsModule: AnalyticsModule
  val applicationContextModule: us.a_2
  val favouritesModule: FavouritesModule
  val authModule: AuthModule
  val accountModule: AccountModule
  val networkModule: NetworkModule
  val addressModule: AddressModule
  val appInfoModule: AppInfoModule
  val trackingModule: TrackingModule
  val paymentModule: PaymentModule
  val userProfileModule: UserProfileModule
  val appModule: AppModule
  val bookingModule: BookingModule
  val tripModule: TripModule
  val configModule: ConfigModule
  val contextDataModule: ContextDataModule
  val couponModule: CouponModule
  val coverageModule: CoverageModule
  val currencyModule: CurrencyModule
  val tipsModule: TipsModule
  val deviceModule: DeviceModule
  val historyModule: HistoryModule
  val httpModule: HttpModule
  val cardModule: CardModule
  val webModule: WebModule
  val messagingModule: MessagingModule
  val navigationModule: NavigationModule
  val prebookingModule: PrebookingModule
  val locationModule: LocationModule

  /**
   * The builder keeps the app component so the service component it produces can reach
   * application-wide bindings.
   */
  class ServiceComponentBuilder(
      val appComponent: AppComponent,
    ) : ss.d_2 {
    /**
     * This stays null until a service is supplied to the builder.
     */
    var service: Service? = null
  }

  /**
   * The retained-scope builder needs only the app component, since this scope sits directly under
   * it.
   */
  class ActivityRetainedComponentBuilder(
      val appComponent: AppComponent,
    ) : ss.b_2

  class ActivityRetainedComponentImpl

  class ActivityRetainedComponentImpl : ActivityRetainedComponent {
    /**
     * This self-reference lets nested components reach this retained scope by name.
     */
    val activityRetainedComponentImpl: ActivityRetainedComponentImpl = this

    // Holds a sentinel until the memoized value is first created.
    @Volatile
    var memoizedValue: Any = dagger.internal.MemoizedSentinel()
    val appComponent: AppComponent

    class ViewModelComponentImpl(
        appComponent: AppComponent,
        activityRetainedComponent: ActivityRetainedComponentImpl,
        savedStateHandle: SavedStateHandle,
      ) : ViewModelComponent() {

      /**
       * The map is empty and immutable. A lookup by any key returns null, and any attempt to put
       * into it throws UnsupportedOperationException.
       */
      override fun a(): Map<String, javax.inject.Provider<ViewModel>> {
        return Collections.emptyMap()
      }
    }

    /**
     * Both parent scopes are held so that a view model component can reach bindings from the app
     * and the retained scope.
     */
    class ViewModelComponentBuilder(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
      ) : ss.e_2 {
      /**
       * This stays null until the handle is supplied. ViewModelComponentImpl takes a non-null
       * SavedStateHandle, so it has to be set before that component can be created.
       */
      var savedStateHandle: SavedStateHandle? = null
    }

    /**
     * The activity builder carries the retained component, so activities built from it share the
     * same retained scope.
     */
    class ActivityComponentBuilder(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
      ) : ss.a_2 {
      /**
       * This stays null until an activity is supplied to the builder.
       */
      var activity: Activity? = null
    }

    class ActivityComponentImpl : ActivityComponent {
      /**
       * These activity-level provider fields follow the same null-until-first-use rule as the
       * fragment-level ones. They are shared by every fragment component built under this activity
       * component.
       */
      @Volatile
      var mainViewModelProvider: javax.inject.Provider<MainViewModel>? = null
      @Volatile
      var couponViewModelProvider: javax.inject.Provider<CouponViewModel>? = null
      @Volatile
      var addFavouriteFlowViewModelProvider: javax.inject.Provider<AddFavouriteFlowViewModel>? = null
      @Volatile
      var manageFavouritesFlowViewModelProvider: javax.inject.Provider<ManageFavouritesFlowViewModel>? = null
      @Volatile
      var prebookingViewModelProvider: javax.inject.Provider<PrebookingViewModel>? = null
      @Volatile
      var configurationViewModelProvider: javax.inject.Provider<ConfigurationViewModel>? = null
      @Volatile
      var historyConfirmationViewModelProvider: javax.inject.Provider<HistoryConfirmationViewModel>? = null
      @Volatile
      var onboardingViewModelProvider: javax.inject.Provider<OnboardingViewModel>? = null
      @Volatile
      var tipsViewModelWithScopeProvider: javax.inject.Provider<TipsViewModelWithScope>? = null
      @Volatile
      var customTipViewModelWithScopeProvider: javax.inject.Provider<CustomTipViewModelWithScope>? = null
      @Volatile
      var bookingViewModelProvider: javax.inject.Provider<BookingViewModel>? = null
      @Volatile
      var tipsViewModelProvider: javax.inject.Provider<TipsViewModel>? = null
      @Volatile
      var loginFlowViewModelProvider: javax.inject.Provider<LoginFlowViewModel>? = null
      @Volatile
      var accountViewModelProvider: javax.inject.Provider<AccountViewModel>? = null
      @Volatile
      var historyDetailsViewModelProvider: javax.inject.Provider<HistoryDetailsViewModel>? = null
      /**
       * This self-reference lets code nested in this scope pass the activity component on without
       * using a qualified this.
       */
      val activityComponentImpl: ActivityComponentImpl = this
      val appComponent: AppComponent
      val activityRetainedComponent: ActivityRetainedComponentImpl
      val activityModule: ActivityModule

      /**
       * The fragment builder carries all three parent scopes. FragmentComponentImpl needs each of
       * them to build its providers.
       */
      class FragmentComponentBuilder(
          val appComponent: AppComponent,
          val activityRetainedComponent: ActivityRetainedComponentImpl,
          val activityComponent: ActivityComponentImpl,
        ) : ss.c_2 {
        /**
         * This stays null until set. FragmentComponentImpl takes a non-null Fragment, so it has to
         * be supplied before the fragment component can be built.
         */
        var fragment: Fragment? = null
      }

      // Each inject method creates its view model provider on first use and hands it to the
      // fragment's view model factory.
      class FragmentComponentImpl(
          val appComponent: AppComponent,
          val activityRetainedComponent: ActivityRetainedComponentImpl,
          val activityComponent: ActivityComponentImpl,
          val navigationStub: NavigationStub,
          fragment: Fragment,
        ) : BaseScreenComponent() {
        /**
         * Each provider field stays null until the matching inject method first runs on this
         * component. Later injects, for example after the fragment is recreated under the same
         * component, reuse the stored provider.
         */
        @Volatile
        var userSettingsViewModelImplProvider: javax.inject.Provider<UserSettingsViewModelImpl>? = null
        @Volatile
        var setCustomTipMenuViewModelProvider: javax.inject.Provider<SetCustomTipMenuViewModel>? = null
        @Volatile
        var setDefaultTipMenuViewModelProvider: javax.inject.Provider<SetDefaultTipMenuViewModel>? = null
        @Volatile
        var webViewModelProvider: javax.inject.Provider<WebViewModel>? = null
        @Volatile
        var activeCouponListViewModelImplProvider: javax.inject.Provider<ActiveCouponListViewModelImpl>? = null
        @Volatile
        var addFavouriteFlowAddFavouriteAddressViewModelProvider:
            javax.inject.Provider<AddFavouriteFlowAddFavouriteAddressViewModel>? = null
        @Volatile
        var addFavouriteFlowConfirmFavouriteViewModelProvider:
            javax.inject.Provider<AddFavouriteFlowConfirmFavouriteViewModel>? = null
        @Volatile
        var manageFavouritesFlowAddFavouriteAddressViewModelProvider:
            javax.inject.Provider<ManageFavouritesFlowAddFavouriteAddressViewModel>? = null
        @Volatile
        var manageFavouritesFlowConfirmFavouriteViewModelProvider:
            javax.inject.Provider<ManageFavouritesFlowConfirmFavouriteViewModel>? = null
        @Volatile
        var alreVelViewModelProvider: javax.inject.Provider<AlreVelViewModel>? = null
        @Volatile
        var alreVelAddressViewModelProvider: javax.inject.Provider<AlreVelAddressViewModel>? = null
        @Volatile
        var historyPrebookingDetailsViewModelProvider:
            javax.inject.Provider<HistoryPrebookingDetailsViewModel>? = null
        @Volatile
        var cancellationReasonListViewModelProvider: javax.inject.Provider<CancellationReasonListViewModel>? = null
        @Volatile
        var historyViewModelProvider: javax.inject.Provider<HistoryViewModel>? = null
        @Volatile
        var onboardingEmailViewModelProvider: javax.inject.Provider<OnboardingEmailViewModel>? = null
        @Volatile
        var onboardingNameViewModelProvider: javax.inject.Provider<OnboardingNameViewModel>? = null
        @Volatile
        var onboardingPaymentMethodViewModelProvider:
            javax.inject.Provider<OnboardingPaymentMethodViewModel>? = null
        @Volatile
        var onboardingTermsAndConditionsViewModelProvider:
            javax.inject.Provider<OnboardingTermsAndConditionsViewModel>? = null
        @Volatile
        var tipsViewModelFactoryProvider: javax.inject.Provider<TipsViewModelFactory>? = null
        @Volatile
        var customTipViewModelFactoryProvider: javax.inject.Provider<CustomTipViewModelFactory>? = null
        @Volatile
        var paymentMethodListViewModelProvider: javax.inject.Provider<PaymentMethodListViewModel>? = null
        @Volatile
        var userCommunicationLanguageViewModelImplProvider:
            javax.inject.Provider<UserCommunicationLanguageViewModelImpl>? = null
        @Volatile
        var emailViewModelProvider: javax.inject.Provider<EmailViewModel>? = null
        @Volatile
        var editNamesViewModelProvider: javax.inject.Provider<EditNamesViewModel>? = null
        @Volatile
        var userProfileViewModelProvider: javax.inject.Provider<UserProfileViewModel>? = null
        /**
         * This self-reference is handed to each SwitchingProvider, so a provider can reach the
         * fragment scope that created it.
         */
        val fragmentComponentImpl: FragmentComponentImpl = this

        /**
         * The fragment scope has no value of its own here and returns whatever its activity
         * component returns.
         */
        override fun a(): ts.a_2.c_2 {
          return activityComponent.a()
        }

        override fun injectWebFragment(fragment: WebFragment) {
          // The volatile field is read once into a local, so the null check and the factory both
          // use the same value. There is no lock, so two first calls racing can each build a
          // provider. The last write wins, and each caller keeps the provider it built.
          var provider = webViewModelProvider
          if (provider == null) {
            // Every call here passes the same four component references, so the id is the only
            // argument that differs between the providers in this class. The field it is stored
            // into fixes its type.
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              24,
            )
            webViewModelProvider = provider
          }
          // A new ViewModelFactory is made on every inject, even when the provider is reused. Only
          // the provider survives across fragment instances.
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectSetDefaultTipMenuFragment(fragment: SetDefaultTipMenuFragment) {
          var provider = setDefaultTipMenuViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              23,
            )
            setDefaultTipMenuViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectSetCustomTipMenuFragment(fragment: SetCustomTipMenuFragment) {
          var provider = setCustomTipMenuViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              22,
            )
            setCustomTipMenuViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectUserSettingsFragment(fragment: UserSettingsFragment) {
          var provider = userSettingsViewModelImplProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              21,
            )
            userSettingsViewModelImplProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectUserCouponListFragment(fragment: UserCouponListFragment) {
          var provider = activeCouponListViewModelImplProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              0,
            )
            activeCouponListViewModelImplProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        /**
         * The provider for this fragment is stored in tipsViewModelFactoryProvider. From then on,
         * later injects of this fragment type on the same component reuse whatever is stored in
         * that field.
         */
        override fun injectAddPaymentMethodFlowAddPaymentMethodFragment(fragment:
            AddPaymentMethodFlowAddPaymentMethodFragment) {
          var provider = tipsViewModelFactoryProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              14,
            )
            tipsViewModelFactoryProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
          // The context wrapper is not cached. Each inject builds a new one from the app
          // component's cardModule.
          fragment.contextWrapper = MiscDependencyModule.provideContextWrapper(appComponent.cardModule)
        }

        override fun injectAddFavouriteFlowAddFavouriteAddressFragment(fragment:
            AddFavouriteFlowAddFavouriteAddressFragment) {
          var provider = addFavouriteFlowAddFavouriteAddressViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              1,
            )
            addFavouriteFlowAddFavouriteAddressViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectAddFavouriteFlowConfirmFavouriteFragment(fragment:
            AddFavouriteFlowConfirmFavouriteFragment) {
          var provider = addFavouriteFlowConfirmFavouriteViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              2,
            )
            addFavouriteFlowConfirmFavouriteViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectOnboardingPaymentMethodFragment(fragment: OnboardingPaymentMethodFragment) {
          var provider = onboardingPaymentMethodViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              12,
            )
            onboardingPaymentMethodViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun 
            injectManageFavouritesFlowAddFavouriteAddressFragment(fragment: ManageFavouritesFlowAddFavouriteAddressFragment)
            {
          var provider = manageFavouritesFlowAddFavouriteAddressViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              3,
            )
            manageFavouritesFlowAddFavouriteAddressViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectAlreVelFragment(fragment: AlreVelFragment) {
          var provider = alreVelViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              5,
            )
            alreVelViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectHistoryConfirmationCancellationReasonListBottomSheetFragment(fragment:
            HistoryConfirmationCancellationReasonListBottomSheetFragment) {
          var provider = cancellationReasonListViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              8,
            )
            cancellationReasonListViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectHistoryListFragment(fragment: HistoryListFragment) {
          var provider = historyViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              9,
            )
            historyViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        /**
         * This provider is cached on the activity component, not on this fragment component, so
         * every fragment of the same activity reuses one provider. It is built from the activity
         * component's own fields, so it never refers to this fragment scope.
         */
        override fun injectHistoryDetailsFragment(fragment: HistoryDetailsFragment) {
          val component = activityComponent
          var provider = component.historyDetailsViewModelProvider
          if (provider == null) {
            // ViewModelSwitchingProvider takes no fragment component, so its ids are separate from
            // the ids given to SwitchingProvider below. The 14 here and the 14 in
            // injectAddPaymentMethodFlowAddPaymentMethodFragment go to different classes.
            provider = ViewModelSwitchingProvider(
              component.appComponent,
              component.activityRetainedComponent,
              component.activityComponentImpl,
              14,
            )
            component.historyDetailsViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun 
            injectManagePaymentMethodsFlowAddPaymentMethodFragment(fragment: ManagePaymentMethodsFlowAddPaymentMethodFragment)
            {
          // The provider for this fragment is stored in customTipViewModelFactoryProvider. It is
          // reused on later injects of this fragment type on the same component.
          var provider = customTipViewModelFactoryProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              15,
            )
            customTipViewModelFactoryProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
          // As in the add-payment flow, a fresh context wrapper comes from the same cardModule on
          // each inject.
          fragment.contextWrapper = MiscDependencyModule.provideContextWrapper(appComponent.cardModule)
        }

        override fun injectHistoryPrebookingDetailsFragment(fragment:
            HistoryPrebookingDetailsFragment) {
          var provider = historyPrebookingDetailsViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              7,
            )
            historyPrebookingDetailsViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectUserCommunicationLanguageFragment(fragment:
            UserCommunicationLanguageFragment) {
          var provider = userCommunicationLanguageViewModelImplProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              17,
            )
            userCommunicationLanguageViewModelImplProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun 
            injectManageFavouritesFlowConfirmFavouriteFragment(fragment: ManageFavouritesFlowConfirmFavouriteFragment)
            {
          var provider = manageFavouritesFlowConfirmFavouriteViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              4,
            )
            manageFavouritesFlowConfirmFavouriteViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectUserPaymentMethodListFragment(fragment: UserPaymentMethodListFragment) {
          var provider = paymentMethodListViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              16,
            )
            paymentMethodListViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectAlreVelAddressFragment(fragment: AlreVelAddressFragment) {
          var provider = alreVelAddressViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              6,
            )
            alreVelAddressViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectEmailFragment(fragment: EmailFragment) {
          var provider = emailViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              18,
            )
            emailViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectOnboardingTermsAndConditionsFragment(fragment:
            OnboardingTermsAndConditionsFragment) {
          var provider = onboardingTermsAndConditionsViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              13,
            )
            onboardingTermsAndConditionsViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectUserProfileFragment(fragment: UserProfileFragment) {
          var provider = userProfileViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              20,
            )
            userProfileViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectEditNamesFragment(fragment: EditNamesFragment) {
          var provider = editNamesViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              19,
            )
            editNamesViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectOnboardingNameFragment(fragment: OnboardingNameFragment) {
          var provider = onboardingNameViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              11,
            )
            onboardingNameViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        override fun injectOnboardingEmailFragment(fragment: OnboardingEmailFragment) {
          var provider = onboardingEmailViewModelProvider
          if (provider == null) {
            provider = SwitchingProvider(
              appComponent,
              activityRetainedComponent,
              activityComponent,
              fragmentComponentImpl,
              10,
            )
            onboardingEmailViewModelProvider = provider
          }
          fragment.viewModelFactory = ViewModelFactory(provider)
        }

        /**
         * Each instance keeps the fragment component and the id. The three outer scope references
         * are constructor parameters only.
         */
        class SwitchingProvider<T>(
          appComponent: AppComponent,
          activityRetainedComponent: ActivityRetainedComponentImpl,
          activityComponent: ActivityComponentImpl,
          val fragmentComponent: FragmentComponentImpl,
          val id: Int,
        ) : javax.inject.Provider<T>
      }
    }
  }
}
