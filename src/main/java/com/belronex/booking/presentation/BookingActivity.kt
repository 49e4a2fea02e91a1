/*
 * Hosts the booking flow: a Google Maps view under a bottom sheet whose content is the current
 * destination of a navigation host. The activity builds the dependency component and hands view
 * model factories to each fragment as it is injected. It observes the BookingViewModel's LiveData
 * to draw the pickup, destination, assigned-driver and nearby-vehicle markers and to move the
 * camera. A back-stack change, a resume or a sheet-state emission re-runs applyFragmentSheetState,
 * which sizes and locks the sheet from the shown fragment's settings. The map view's own lifecycle
 * calls are forwarded from the matching activity callbacks.
 */
package com.belronex.booking.presentation

import android.animation.ValueAnimator
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.belronex.passengerapp.ToastDuration
import app.di3.DialogState
import booking.presentation.CameraMoveListener
import com.belronex.booking.presentation.address.AddressForOfferFragment
import com.belronex.booking.presentation.address.AddressNoCoverageOnOfferErrorFragment
import com.belronex.booking.presentation.address.search.SearchDeliveryDestinationAddressFragment
import com.belronex.booking.presentation.address.search.SearchDeliveryPickupAddressFragment
import com.belronex.booking.presentation.confirmation.PrebookingConfirmationFragment
import com.belronex.booking.presentation.confirmation.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.delivery.DeliveryOrderFragment
import com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment
import com.belronex.booking.presentation.delivery.payment.DeliveryPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.favourites.components.FavouriteActionsBottomSheetFragment
import com.belronex.booking.presentation.offer.OfferFragment
import com.belronex.booking.presentation.offer.coupon.OfferCouponListFragment
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment
import com.belronex.booking.presentation.offer.date.OfferDateBottomSheetFragment
import com.belronex.booking.presentation.offer.departments.OfferDepartmentListFragment
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment
import com.belronex.booking.presentation.offer.offers.OfferListBottomSheetFragment
import com.belronex.booking.presentation.offer.payment.OfferPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment
import com.belronex.booking.presentation.pairing.finalization.departments.PairingDepartmentListFragment
import com.belronex.booking.presentation.pairing.finalization.destination.PairingDestinationFragment
import com.belronex.booking.presentation.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment
import com.belronex.booking.presentation.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import com.belronex.booking.presentation.paymentauthorization.BookingPaymentAuthorizationFragment
import com.belronex.booking.presentation.paymentauthorization.DeliveryPaymentAuthorizationFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.booking.presentation.rating.BookingPlayStoreRatingDialogFragment
import com.belronex.booking.presentation.rating.BookingRatingFragment
import com.belronex.booking.presentation.rating.ElnoViaRatingFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.WaitingConfirmationFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.pending.PendingElnoViaFragment
import com.belronex.booking.presentation.elnovia.presentation.tips.TipBottomSheetFragment
import com.belronex.core.presentation.SheetState
import com.belronex.passengerapp.presentation.BlockableBottomSheetBehaviour
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity
import com.sixfiveninetaxis.passengerapp.booking.R
import dagger.hilt.android.EntryPointAccessors
import dagger.internal.Preconditions
import app.di3.BaseBannerFragment
import app.di3.ViewModelFactory
import booking.presentation.BookingViewModel
import booking.presentation.MapReadyCallback
import booking.presentation.PositionInterpolator as LatLngInterpolator
import booking.presentation.MarkerFadeListener as MarkerAlphaUpdateListener
import booking.presentation.MarkerAnimationListener as MarkerPositionUpdateListener
import app.di.modules.DataSourceModule
import app.di.modules.RepositoryModule
import app.di.modules.UseCaseModule
import app.booking.databinding.ActivityBookingBinding
import dependencies.BookingDependencies
import app.di.AppComponentImpl
import app.event.Event
import com.belronex.core.presentation.AddressFieldType
import app.domain.address.DomainCoordinates
import home.HomeFragment
import insets.TopInsetListener
import model.MapMarkerItem
import model.MarkerAnchor
import app.di.modules.AddressModule
import app.di.modules.DeliveryModule
import app.di.modules.FavouritesModule
import app.di.modules.OfferModule
import app.di.modules.PairingModule
import app.di.modules.PaymentModule
import app.di.modules.RatingModule
import app.di.modules.RideTrackingModule
import app.di.modules.TipsModule
import app.di.modules.NetworkModule
import app.theme.AppTheme
import pickup.DriversAroundMeState as VehiclesState
import views.ItemView
import androidx.lifecycle.distinctUntilChanged

/**
 * The base class is given BookingViewModel's class; viewModel, viewModelFactory and menuViewModel
 * used below are inherited from it, and injectActivity fills the last two.
 */
class BookingActivity : MenuBaseActivity<BookingViewModel>(BookingViewModel::class.java) {

    /**
     * Forwards the sheet's slide offset to the shown fragment's banner while the sheet is dragged
     * or settles; state changes are ignored, and nothing happens when the nav host shows no
     * BaseBannerFragment.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            findNavFragment()?.bannerOffset(slideOffset)
        }
    }

    // region Markers
    var destinationMarker: Marker? = null
    /**
     * Last item drawn as the destination icon; showDestination compares against it to skip
     * rebuilding the icon when an equal item is posted again.
     */
    private var destinationItem: MapMarkerItem? = null
    /**
     * Public so PickupMarkerCallback can replace it, just as DestinationMarkerCallback sets
     * destinationMarker.
     */
    var pickupMarker: Marker? = null
    /**
     * Last pickup item drawn, used by showPickup the same way destinationItem is used for the
     * destination.
     */
    private var pickupItem: MapMarkerItem? = null
    /**
     * Assigned-driver marker, kept apart from the vehicle markers and tagged DRIVER_MARKER_TAG, a
     * tag markerClickListener maps to no address field.
     */
    private var driverMarker: Marker? = null
    /**
     * clearPolygons removes each of these from the map and then empties the list.
     */
    val polygons = mutableListOf<Polygon>()
    /**
     * Nearby-vehicle markers, each tagged with its vehicle id followed by the zoom scale;
     * updateMarkers compares this list against every new state.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Icon scale for the current zoom, rewritten by cameraMoveListener while vehicles are listed.
     */
    private var markerScale = 1f

    /**
     * A tapped pickup or destination marker is told to the screen that shows (the offer opens that
     * address). Returning false lets the map run its default click handling, which centres the
     * camera and opens the info window.
     */
    private val markerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        when (marker.tag) {
            "PICKUP_MARKER_TAG" -> AddressFieldType.PICKUP
            "DESTINATION_MARKER_TAG" -> AddressFieldType.DESTINATION
            else -> null
        }?.let { viewModel.markerSelectedEvent.postValue(Event(booking.presentation.OnMarkerSelectedEvent(it))) }
        false
    }
    /**
     * Returning true consumes the tap, so the map neither centres on the marker nor opens its info
     * window.
     */
    private val noOpMarkerClickListener = GoogleMap.OnMarkerClickListener { true }
    /**
     * Runs on each camera move while installed; with no map the zoom is null and zoomScale gives
     * the default scale.
     */
    private val cameraMoveListener = GoogleMap.OnCameraMoveListener {
        markerScale = zoomScale(map?.cameraPosition?.zoom)
    }
    // endregion

    // region Core
    lateinit var binding: ActivityBookingBinding
    /**
     * lateinit: set in injectActivity and read by injectFragment, so a fragment injected before it
     * is set throws UninitializedPropertyAccessException.
     */
    private lateinit var component: AppComponentImpl
    /**
     * Cast from the sheet's layout behaviour in onCreate; its blocked flag stops drags for
     * fragments without a persistent banner.
     */
    lateinit var bottomSheetBehaviour: BlockableBottomSheetBehaviour<FrameLayout>
    /**
     * While null, the map calls below do nothing, so markers or camera moves requested before a
     * map is set are not drawn.
     */
    var map: GoogleMap? = null
    // endregion

    override fun bannerParent(): View = binding.activityBookingBottomSheet
    override fun bannerAnchor(): View = binding.activityBookingBottomSheetAnchors

    /**
     * Builds the component by hand from fresh module instances, the Hilt entry point's
     * dependencies and the application, then stores the activity's and the side menu's view model
     * sources; injectFragment depends on component being set here first.
     */
    override fun injectActivity() {
        val application: Application = getApplication()
        val dependencies = EntryPointAccessors.fromApplication(
            applicationContext.applicationContext,
            BookingDependencies::class.java
        )
        // checkBuilderRequirement throws when its argument is null, so a missing application or
        // entry point fails here rather than inside the component.
        Preconditions.checkBuilderRequirement(application, Application::class.java)
        Preconditions.checkBuilderRequirement(dependencies, BookingDependencies::class.java)
        val appComponent = AppComponentImpl(
            AddressModule(), OfferModule(), DeliveryModule(), PairingModule(), RatingModule(),
            RideTrackingModule(), PaymentModule(), FavouritesModule(), TipsModule(), NetworkModule(),
            RepositoryModule(), DataSourceModule(), UseCaseModule(), dependencies, application
        )
        component = appComponent
        // The same factory is later given to fragments as activityViewModelFactory, so they get
        // view models from the activity's factory.
        viewModelFactory = appComponent.viewModelFactory()
        menuViewModel = appComponent.menuViewModel()
    }

    /**
     * A fragment whose type has no branch below gets no factory from here, so each new fragment
     * type needs its own branch.
     */
    override fun injectFragment(fragment: Fragment) {
        // View model providers are created on first use and kept by the component
        when (fragment) {
            is HomeFragment -> {
                // A second HomeFragment reuses the provider cached on the component, so every
                // ViewModelFactory built for this type wraps the same provider instance.
                val bookingComponent = component
                var provider = bookingComponent.homeViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 1)
                    bookingComponent.homeViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PickupAddressFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pickupAddressViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 2)
                    bookingComponent.pickupAddressViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                // The address screens also get the activity factory stored by injectActivity and a
                // favourites factory that is requested from the component on each injection.
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
                fragment.favouritesViewModelFactory = bookingComponent.favouritesViewModelFactory()
            }

            is AddressForOfferFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.addressForOfferViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 5)
                    bookingComponent.addressForOfferViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
                fragment.favouritesViewModelFactory = bookingComponent.favouritesViewModelFactory()
            }

            is AddressNoCoverageOnOfferErrorFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.addressNoCoverageOnOfferErrorViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 6)
                    bookingComponent.addressNoCoverageOnOfferErrorViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
                fragment.favouritesViewModelFactory = bookingComponent.favouritesViewModelFactory()
            }

            is FavouriteActionsBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.favouriteActionsViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 7)
                    bookingComponent.favouriteActionsViewModelProvider = provider
                }
                // Only its own factory is set, unlike the three address screens above, which also
                // take the activity and favourites factories.
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is OfferFragment -> {
                val bookingComponent = component
                // The factory comes from a dedicated component method rather than a cached
                // SwitchingProvider; DeliveryOrderFragment and PairingFinalizationFragment are
                // handled the same way.
                fragment.viewModelFactory = bookingComponent.offerViewModelFactory()
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is OfferListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.offerListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 9)
                    bookingComponent.offerListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is OfferPaymentMethodListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.offerPaymentMethodListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 16)
                    bookingComponent.offerPaymentMethodListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is OfferCouponListFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.offerCouponListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 17)
                    bookingComponent.offerCouponListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is BookingPaymentAuthorizationFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.bookingPaymentAuthorizationViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 19)
                    bookingComponent.bookingPaymentAuthorizationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                // Payment-authorization and ride-tracking screens take the activity factory too,
                // while the bottom sheets and dialogs in this list get only their own.
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is PendingElnoViaFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pendingElnoViaViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 22)
                    bookingComponent.pendingElnoViaViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is AssigningDriverFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.assigningDriverViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 23)
                    bookingComponent.assigningDriverViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is WaitingConfirmationFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.waitingConfirmationViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 24)
                    bookingComponent.waitingConfirmationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is DriverDetailsFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.driverDetailsViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 25)
                    bookingComponent.driverDetailsViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is PrebookingConfirmationFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.prebookingConfirmationViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 20)
                    bookingComponent.prebookingConfirmationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is OfferDateBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.offerDateViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 10)
                    bookingComponent.offerDateViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is DeliveryDateBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.deliveryDateViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 12)
                    bookingComponent.deliveryDateViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is CustomFieldDialogFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.customFieldViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 14)
                    bookingComponent.customFieldViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is OfferDepartmentListFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.offerDepartmentListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 15)
                    bookingComponent.offerDepartmentListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is NotesDialogFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.notesViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 18)
                    bookingComponent.notesViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is BookingRatingFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.bookingRatingViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 4)
                    bookingComponent.bookingRatingViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is ElnoViaRatingFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.elnoViaRatingViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 21)
                    bookingComponent.elnoViaRatingViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is ElnoViaCallBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.elnoViaCallViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 26)
                    bookingComponent.elnoViaCallViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is DeliveryOrderFragment -> {
                val bookingComponent = component
                fragment.viewModelFactory = bookingComponent.deliveryOrderViewModelFactory()
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is SearchDeliveryDestinationAddressFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.searchDeliveryDestinationAddressViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 27)
                    bookingComponent.searchDeliveryDestinationAddressViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                // Both delivery search screens take the favourites factory but not the activity
                // one.
                fragment.favouritesViewModelFactory = bookingComponent.favouritesViewModelFactory()
            }

            is SearchDeliveryPickupAddressFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.searchDeliveryPickupAddressViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 28)
                    bookingComponent.searchDeliveryPickupAddressViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.favouritesViewModelFactory = bookingComponent.favouritesViewModelFactory()
            }

            is DeliveryPaymentMethodListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.deliveryPaymentMethodListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 29)
                    bookingComponent.deliveryPaymentMethodListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is DeliveryPaymentAuthorizationFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.deliveryPaymentAuthorizationViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 30)
                    bookingComponent.deliveryPaymentAuthorizationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is TipBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.tipViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 11)
                    bookingComponent.tipViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is BookingPlayStoreRatingDialogFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.bookingPlayStoreRatingViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 31)
                    bookingComponent.bookingPlayStoreRatingViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is DriverDetailsCancellationReasonListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.driverDetailsCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 32)
                    bookingComponent.driverDetailsCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is WaitingConfirmationCancellationReasonListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.waitingConfirmationCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 33)
                    bookingComponent.waitingConfirmationCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is AssigningDriverCancellationReasonListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.assigningDriverCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 34)
                    bookingComponent.assigningDriverCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PrebookingConfirmationCancellationReasonListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.prebookingConfirmationCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 35)
                    bookingComponent.prebookingConfirmationCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PairingInfoSelectionFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pairingInfoSelectionViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 38)
                    bookingComponent.pairingInfoSelectionViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                // Info selection, finalization, code validation and payment authorization also get
                // the activity factory; the pairing destination screen gets the favourites
                // factory, and the two pairing lists get neither.
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is PairingFinalizationFragment -> {
                val bookingComponent = component
                fragment.viewModelFactory = bookingComponent.pairingFinalizationViewModelFactory()
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is PairingCodeValidationFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pairingCodeValidationViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 39)
                    bookingComponent.pairingCodeValidationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            is PairingFinalizationPaymentMethodListBottomSheetFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pairingFinalizationPaymentMethodListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 36)
                    bookingComponent.pairingFinalizationPaymentMethodListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PairingDestinationFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pairingDestinationViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 40)
                    bookingComponent.pairingDestinationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.favouritesViewModelFactory = bookingComponent.favouritesViewModelFactory()
            }

            is PairingDepartmentListFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pairingDepartmentListViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 41)
                    bookingComponent.pairingDepartmentListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PairingPaymentAuthorizationFragment -> {
                val bookingComponent = component
                var provider = bookingComponent.pairingPaymentAuthorizationViewModelProvider
                if (provider == null) {
                    provider = AppComponentImpl.SwitchingProvider(bookingComponent.appComponentImpl, 42)
                    bookingComponent.pairingPaymentAuthorizationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.activityViewModelFactory = bookingComponent.viewModelFactory()
            }

            // The account switch sheet (MenuBaseActivity's) shows the side menu's own view model.
            is menu2.SwitchAccountBottomSheet -> fragment.viewModelFactory = ViewModelFactory(javax.inject.Provider { menuViewModel })
        }
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts from ADJUST_NOTHING; applyFragmentSheetState later applies the shown fragment's
        // own mode when it has one.
        resetSoftInputMode()

        // Inflated without a parent and only set as the content view after the Compose hosts below
        // have their content.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        // A lifecycle owner is needed for the layout's LiveData expressions to update; the map UI
        // state binds to the activity's view model and the booking UI state to the side menu's.
        binding.lifecycleOwner = this
        binding.setMapUiState(viewModel)
        binding.setBookingUiState(menuViewModel)
        // MapView needs every activity lifecycle call forwarded, starting with onCreate; the
        // overrides further down forward the rest.
        binding.mapview.onCreate(savedInstanceState)

        // Each Compose host wraps its content in AppTheme and receives the activity itself.
        binding.bottomElements.setContent {
            AppTheme {
                BookingBottomElements(this@BookingActivity)
            }
        }

        binding.activityBookingPairingBtn.setContent {
            AppTheme {
                BookingPairingButton(this@BookingActivity)
            }
        }

        binding.activityBookingLocationBtn.setContent {
            AppTheme {
                BookingLocationButton(this@BookingActivity)
            }
        }

        binding.activityBookingMenuBtn.setContent {
            AppTheme {
                BookingMenuButton(this@BookingActivity)
            }
        }

        binding.activityBookingDeliveryBtn.setContent {
            AppTheme {
                BookingDeliveryButton(this@BookingActivity)
            }
        }

        binding.activityBookingBackBtn.setContent {
            AppTheme {
                BookingBackButton(this@BookingActivity)
            }
        }
        setContentView(binding.root)

        // The cast throws ClassCastException unless the layout declares the blockable behaviour on
        // the sheet.
        bottomSheetBehaviour =
            BottomSheetBehavior.from(binding.activityBookingBottomSheet) as BlockableBottomSheetBehaviour<FrameLayout>

        val host = supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment
        // A back-stack change in the nav host changes the shown fragment, so the sheet is
        // reconfigured for the new one.
        host.childFragmentManager.addOnBackStackChangedListener {
            applyFragmentSheetState()
        }

        val controller = host.navController
        // The view model is told the id of every destination the nav controller moves to.
        controller.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.onDestinationChanged(destination.id)
        }

        // These observers also run when the last value is redelivered after recreation;
        // getContentIfNotHandled consumes an event once, while peekContent reads it on every
        // delivery.
        viewModel.bookingSheetState.observe(this) { applyFragmentSheetState() }
        // mapState has two observers: this one moves, adds or clears the assigned-driver marker,
        // and the later one moves the camera with the zoom reset to the default.
        viewModel.mapState.observe(this) { event -> val driver = event.peekContent().driverMarker; updateDriverMarker(driver?.coordinates, driver?.bearing) }
        // Pickup and destination items go through showPickup and showDestination, which ignore an
        // item equal to the one already shown.
        viewModel.pickupState.observe(this) { showPickup(it) }
        // Vehicle markers are compared, moved and added in updateMarkers.
        viewModel.driversEvent.observe(this) { event -> updateMarkers(event.peekContent()) }
        viewModel.mapState.observe(this) { event -> event.peekContent().cameraTarget?.let { moveCamera(it, true) } }
        // The map view hands its map once the view model opens the map (its first load).
        viewModel.openMapEvent.observe(this) { event -> event.getContentIfNotHandled()?.let { binding.mapview.getMapAsync(MapReadyCallback(this, it.settings)) } }
        viewModel.destinationState.observe(this) { showDestination(it) }
        viewModel.bannerEvent.observe(this) { showSnackbar(it) }
        // Each back event runs the dispatcher's back handling once.
        viewModel.backEvent.observe(this) { event -> event.getContentIfNotHandled()?.let { onBackPressedDispatcher.onBackPressed() } }
        // The passenger's ride in progress opens its tracking over the pickup screen: the pending
        // screen, which looks the ride's state up (as ElnoViaCoordinator.start opens it); once
        // closed, it opens again only for a next ride
        viewModel.hasBookingInProgress.distinctUntilChanged().observe(this) { inProgress ->
            if (inProgress && controller.currentDestination?.id == controller.graph.startDestinationId) {
                controller.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking)
            }
        }

        // Registered after the observers; from here on every slide of the sheet reaches the
        // banner.
        bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)

        // A fresh start loads; after recreation the restored sheet state is reposted and the sheet
        // is reconfigured once the root view has been laid out.
        if (savedInstanceState == null) {
            viewModel.load()
        } else {
            viewModel.bookingSheetState.postValue(Event(viewModel.restore()))
            binding.root.post { applyFragmentSheetState() }
        }

        val topElements = binding.activityBookingTopElements
        ViewCompat.setOnApplyWindowInsetsListener(topElements, TopInsetListener(topElements))
    }

    /**
     * Passes the result to the nav host's first child fragment, the shown screen, then refreshes
     * the location for either of the two request codes checked here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // getOrNull(0) is null when the nav host has no child fragment, and then only the
        // request-code check runs.
        val fragment = supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)
            ?.childFragmentManager?.fragments?.getOrNull(0)

        fragment?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 777 || requestCode == 999) viewModel.refreshLocation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The location is refreshed after every permission result, whatever the request code and
        // whether or not it was granted.
        viewModel.refreshLocation()
    }

    /**
     * Reapplies the sheet for the shown fragment, resumes the map view and restarts the view
     * model's refresh that onPause stops.
     */
    override fun onResume() {
        super.onResume()
        applyFragmentSheetState()
        binding.mapview.onResume()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        resetSoftInputMode()
        binding.mapview.onPause()
        // The view model's polling of the drivers around is stopped while paused; refresh in
        // onResume runs again once the activity is back.
        viewModel.stopRefresh()
    }

    override fun onStart() {
        super.onStart()
        // Map view start and stop follow the activity's own.
        binding.mapview.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapview.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map view writes its state into the same bundle before super saves it.
        binding.mapview.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newer intent, and the view model's flag records
        // that a new intent arrived.
        setIntent(intent)
        viewModel.isNewIntent = true
    }

    override fun onDestroy() {
        // The map view is destroyed before super tears the activity down.
        binding.mapview.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapview.onLowMemory()
    }
    // endregion

    // region Fragment

    /**
     * Configures the bottom sheet for the fragment currently shown in the nav host
     */
    fun applyFragmentSheetState() {
        // Returns without any change when the nav host shows no BaseBannerFragment.
        val fragment = findNavFragment() ?: return
        // Reset for every fragment; only the HIDDEN case turns it back on, so a sheet made
        // hideable for one screen is not left hideable on the next.
        bottomSheetBehaviour.isHideable = false

        // The drag handle shows only for fragments with a persistent banner, which
        // updateSheetDraggable also leaves as the only draggable ones.
        binding.activityBookingBottomSheetDragHandle.isVisible = findNavFragment()?.isPersistentBanner == true
        updateSheetDraggable()

        when (fragment.layoutMode) {
            SheetState.WRAP -> {
                val view = fragment.view
                // WRAP waits for the fragment view to be laid out, then peeks exactly its measured
                // height, so the collapsed sheet shows the whole fragment; with no view nothing
                // changes.
                view?.post {
                    bottomSheetBehaviour.peekHeight = view.measuredHeight
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            SheetState.COLLAPSED -> {
                // COLLAPSED peeks 30% of the display height: a display 2400 pixels high gives a
                // peek of 720 pixels.
                val height = DisplayMetrics().run {
                    windowManager.defaultDisplay.getMetrics(this)
                    (heightPixels * 0.3).toInt()
                }
                bottomSheetBehaviour.peekHeight = height
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                // Only COLLAPSED and HIDDEN tell the view model the sheet is collapsed; WRAP and
                // EXPANDED do not.
                viewModel.onCollapsed()
            }
            SheetState.EXPANDED -> {
                // EXPANDED keeps the current peek height and expands once the fragment view has
                // been laid out.
                fragment.view?.post { bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED }
            }
            SheetState.HIDDEN -> {
                // BottomSheetBehavior accepts STATE_HIDDEN only while hideable, so the flag is set
                // first; the zero peek also drops the bottom margin to zero.
                bottomSheetBehaviour.isHideable = true
                bottomSheetBehaviour.peekHeight = 0
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                viewModel.onCollapsed()
            }
            else -> {}
        }

        // A fragment without its own soft-input mode falls back to ADJUST_NOTHING, so a mode set
        // for an earlier screen does not carry over.
        fragment.softInputMode?.let { window?.setSoftInputMode(it) } ?: resetSoftInputMode()

        // Posted to the same view after the WRAP runnable, so the margin is computed from the peek
        // height that runnable has just set.
        fragment.view?.post {
            updateBottomMargin()
        }
    }
    // endregion

    // region Map

    fun getAnchorOffset(): Int = binding.activityBookingBottomSheetAnchors.measuredHeight / 2

    /**
     * Keeps the bottom elements above the peeking sheet
     */
    fun updateBottomMargin() {
        // Sets the bottom elements' bottom margin to the peek height, for example 720 pixels in
        // the collapsed case or 0 when hidden; reassigning the params makes the change take effect
        // in the next layout.
        val params = binding.bottomElements.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = bottomSheetBehaviour.peekHeight
        binding.bottomElements.layoutParams = params
    }

    /**
     * Anchor of a pickup or destination marker icon
     */
    fun markerAnchor(anchor: MarkerAnchor): Pair<Float, Float> = when (anchor) {
        // Anchors are fractions of the icon's width and height placed on the coordinate: TOP puts
        // the point at the horizontal centre, 10% down from the top edge, on it, and BOTTOM the
        // point 90% down.
        MarkerAnchor.TOP -> Pair(0.5f, 0.1f)
        MarkerAnchor.BOTTOM -> Pair(0.5f, 0.9f)
    }

    fun moveCamera(
        coordinates: DomainCoordinates,
        resetZoom: Boolean,
        callback: GoogleMap.CancelableCallback? = null,
    ) {
        // With resetZoom the zoom becomes the default from resources; otherwise the current zoom
        // is kept, and when the map is null nothing moves at all.
        val builder = CameraPosition.Builder().target(LatLng(coordinates.latitude, coordinates.longitude))
        if (resetZoom) {
            builder.zoom(resources.getInteger(R.integer.default_map_zoom).toFloat())
        } else {
            map?.cameraPosition?.let { builder.zoom(it.zoom) }
        }
        val position = builder.build()
        // The move is animated over 500 ms; a given callback is told when the animation finishes
        // or is cancelled.
        map?.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500, callback)
    }

    fun showPickup(z1: MapMarkerItem?) {
        // Null clears the icon view, the map marker and the remembered item.
        if (z1 == null) {
            binding.activityBookingPickupMarker.removeAllViews()
            pickupMarker?.remove()
            pickupMarker = null
            pickupItem = null
            return
        }

        // A different item, by equals, replaces the icon view with an ItemView holding a
        // PickupMarkerCallback, which adds the map marker from a bitmap; an equal item changes
        // nothing, so reposting the same state does not rebuild the marker.
        if (pickupItem != z1) {
            pickupItem = z1
            binding.activityBookingPickupMarker.removeAllViews()
            // The callback gets the item twice: as item for coordinates and title, and as pickup
            // for the anchor.
            val icon = ItemView(this, z1, PickupMarkerCallback(z1, this, z1))
            binding.activityBookingPickupMarker.addView(icon)
        }
    }

    fun showDestination(item: MapMarkerItem?) {
        // Mirrors showPickup for the destination, with DestinationMarkerCallback placing the
        // marker.
        if (item == null) {
            binding.activityBookingDestinationMarker.removeAllViews()
            destinationMarker?.remove()
            destinationMarker = null
            destinationItem = null
            return
        }

        if (destinationItem != item) {
            destinationItem = item
            binding.activityBookingDestinationMarker.removeAllViews()
            val icon = ItemView(this, item, DestinationMarkerCallback(item, this, item))
            binding.activityBookingDestinationMarker.addView(icon)
        }
    }

    /**
     * Updates the vehicle markers
     */
    fun updateMarkers(state: VehiclesState) {
        // The camera-move listener that keeps markerScale current is installed only while vehicles
        // are listed and removed once the list is empty.
        if (state.driverPoints.isNotEmpty()) map?.setOnCameraMoveListener(cameraMoveListener)
        else map?.setOnCameraMoveListener(null)

        // A vehicle marker is tagged with the vehicle id and the zoom scale of its icon
        val tags: Collection<Any?> = state.driverPoints.map { "${it.id}${zoomScale(map?.cameraPosition?.zoom)}" }
        // Tag example: vehicle id "7" at scale 1.0 gives "71.0". A marker whose tag is not in the
        // new list is removed, so a vehicle that left, or a zoom change that alters the scale and
        // with it every tag, clears those markers, and the vehicles are added again below at the
        // new icon size.
        val staleMarkers = markers.filter { !tags.contains(it.tag) }
        staleMarkers.forEach { it.remove() }
        markers.removeAll(staleMarkers)

        for (vehicle in state.driverPoints) {
            // A vehicle without coordinates is skipped; its old marker survives the stale check
            // because its tag is still listed, so it stays where it was.
            val coordinates = vehicle.coordinates ?: continue
            val marker = markers.firstOrNull {
                it.tag == "${vehicle.id}${zoomScale(map?.cameraPosition?.zoom)}"
            }
            // A known vehicle glides over 10 seconds from its current position and rotation to the
            // new ones, with the start values read before the animation moves it.
            if (marker != null) {
                val destination = LatLng(coordinates.latitude, coordinates.longitude)
                val startPosition = marker.position
                val startRotation = marker.rotation
                val interpolator = LatLngInterpolator()
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 10000L
                animator.addUpdateListener(
                    MarkerPositionUpdateListener(
                        marker, interpolator, startPosition, destination, vehicle.bearing, startRotation
                    )
                )
                animator.start()
            } else {
                // Otherwise a new marker is built; a missing icon drawable skips the vehicle, and
                // with a null map no marker is kept, so the next update tries again.
                val options = buildDriverMarkerOptions(coordinates, vehicle.bearing) ?: continue
                // New markers start transparent; the loop below runs a one-second animator with a
                // MarkerAlphaUpdateListener for each listed marker.
                options.alpha(0f)
                map?.addMarker(options)?.let { newMarker ->
                    newMarker.tag = "${vehicle.id}${zoomScale(map?.cameraPosition?.zoom)}"
                    markers.add(newMarker)
                }
                for (existing in markers) {
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = 1000L
                    animator.addUpdateListener(MarkerAlphaUpdateListener(existing))
                    animator.start()
                }
            }
        }
    }

    fun clearPolygons() {
        polygons.forEach { it.remove() }
        polygons.clear()
    }

    /**
     * Null removes the assigned-driver marker. An existing marker glides over 5 seconds to the new
     * position and rotation, and keeps the icon size it was created with, since it is never
     * rebuilt on zoom changes.
     */
    fun updateDriverMarker(d: DomainCoordinates?, rotation: Float?) {
        if (d == null) {
            driverMarker?.remove()
            driverMarker = null
            return
        }

        val marker = driverMarker
        if (marker != null) {
            val destination = LatLng(d.latitude, d.longitude)
            val startPosition = marker.position
            val startRotation = marker.rotation
            val interpolator = LatLngInterpolator()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 5000L
            animator.addUpdateListener(
                MarkerPositionUpdateListener(marker, interpolator, startPosition, destination, rotation, startRotation)
            )
            animator.start()
        } else {
            // A missing icon drawable or a null map leaves driverMarker null, so the next update
            // tries to add it again.
            val options = buildDriverMarkerOptions(d, rotation) ?: return
            map?.addMarker(options)?.let {
                // This tag maps to no AddressFieldType in markerClickListener, so tapping the
                // driver posts no marker-selected event.
                it.tag = "DRIVER_MARKER_TAG"
                driverMarker = it
            }
        }
    }

    /**
     * Scales the car icon for the current zoom, using the default zoom from resources when there
     * is no map, and returns null when the drawable cannot be loaded.
     */
    fun buildDriverMarkerOptions(d: DomainCoordinates, rotation: Float?): MarkerOptions? {
        val drawable: Drawable = getDrawable(R.drawable.ic_driver_car) ?: return null
        val scale = zoomScale(map?.cameraPosition?.zoom ?: resources.getInteger(R.integer.default_map_zoom).toFloat())
        // The intrinsic size is divided by the scale: a 96-pixel icon at scale 2 becomes 48
        // pixels, and at scale 1 stays 96.
        val width = (drawable.intrinsicWidth / scale).toInt()
        val height = (drawable.intrinsicHeight / scale).toInt()

        val bitmap = when (drawable) {
            is BitmapDrawable -> when {
                // A bitmap drawable whose size is unchanged is used as it is; any other size is
                // resampled with filtering.
                width == drawable.intrinsicWidth && height == drawable.intrinsicHeight -> drawable.bitmap
                else -> Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
            }
            else -> Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                // Any other drawable is drawn into a new ARGB_8888 bitmap of the target size, with
                // its bounds stretched to fill it and then put back as they were.
                with(drawable) {
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    setBounds(0, 0, width, height)
                    draw(Canvas(it))
                    setBounds(left, top, right, bottom)
                }
            }
        }

        val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        val options = MarkerOptions()
            .position(LatLng(d.latitude, d.longitude))
            .icon(descriptor)
        // Without a bearing the marker keeps the default rotation of MarkerOptions.
        if (rotation != null) options.rotation(rotation)
        return options
    }

    /**
     * Picks an icon scale from zoom bands read from resources, with the medium level taken to be
     * below the normal level: a null zoom, or one above the normal level, gets the default scale;
     * one above medium up to normal gets the medium scale; medium or lower gets the small scale.
     * If the levels were 15 and 12, zoom 13.5 would get the medium scale and 12 the small one.
     */
    fun zoomScale(zoom: Float?): Float = when {
        zoom == null -> resources.getInteger(R.integer.default_zoom_scale).toFloat()
        zoom <= resources.getInteger(R.integer.normal_map_zoom_level) &&
                zoom > resources.getInteger(R.integer.medium_map_zoom_level) ->
            resources.getInteger(R.integer.medium_zoom_scale).toFloat()
        zoom <= resources.getInteger(R.integer.medium_map_zoom_level) ->
            resources.getInteger(R.integer.small_zoom_scale).toFloat()
        else -> resources.getInteger(R.integer.default_zoom_scale).toFloat()
    }

    /**
     * True only when the secondary button is visible and the shown fragment is full screen; an
     * unset button state counts as false.
     */
    fun isSheetPeekable(): Boolean =
        viewModel.secondaryButtonState.value?.isVisible == true && findNavFragment()?.isFullScreen == true
    // endregion

    // region Parents
    fun updateSheetDraggable() {
        val fragment = findNavFragment()
        // Drags are blocked unless the shown fragment has a persistent banner; with no banner
        // fragment shown the sheet is blocked as well.
        bottomSheetBehaviour.blocked = !(fragment?.isPersistentBanner == true)
    }

    /**
     * The nav host's first child fragment is taken as the shown screen; null when there is none or
     * it is not a BaseBannerFragment.
     */
    fun findNavFragment(): BaseBannerFragment<*>? = supportFragmentManager
        .findFragmentById(R.id.activity_booking_nav_host)
        ?.childFragmentManager
        ?.fragments
        ?.getOrNull(0) as? BaseBannerFragment<*>

    /** Shows the view model's banner over the sheet, anchored like the fragments' banners. */
    private fun showSnackbar(event: Event<DialogState>) {
        // Each banner event is shown once; a string resource takes precedence over a plain
        // message, and without either nothing is shown.
        val state = event.getContentIfNotHandled() ?: return
        val message = state.messageResId?.let { getString(it) } ?: state.message ?: return
        // Only INDEFINITE stays up; every other duration maps to a short snackbar.
        val duration = if (state.duration == ToastDuration.INDEFINITE) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT
        val snackbar = Snackbar.make(bannerParent(), message, duration).setAnchorView(bannerAnchor())
        val actionText = state.actionTextResId?.let { getString(it) } ?: state.actionText
        val onAction = state.onActionClick
        // The action button appears only when both its text and its handler are set.
        if (actionText != null && onAction != null) snackbar.setAction(actionText) { onAction() }
        snackbar.show()
    }

    /**
     * After the user has moved the map (a gesture), the pending lookups stop and, once the camera
     * rests, the address at the map's centre is looked up. Marker taps go to markerClickListener.
     */
    fun listenToCameraGestures(map: GoogleMap) {
        // Set anew at every camera move start: only a move begun by a gesture sets it, and any
        // other start, such as moveCamera's animation, clears it, so only moves the user made end
        // in a lookup.
        var movedByUser = false
        val lookup = CameraMoveListener(this)
        map.setOnMarkerClickListener(markerClickListener)
        map.setOnCameraMoveStartedListener { reason ->
            movedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
            if (movedByUser) viewModel.cancelPendingJobs(fromUserGesture = true)
        }
        // The idle callback fires after every camera movement, programmatic ones included; the
        // flag filters those out.
        map.setOnCameraIdleListener {
            if (movedByUser) {
                // Cleared before the lookup, so later idle callbacks after the same gesture do not
                // look the address up again; the lookup gets the resting camera's centre latitude
                // and longitude.
                movedByUser = false
                map.cameraPosition.target.let { lookup(it.latitude, it.longitude) }
            }
        }
    }

    fun resetSoftInputMode() {
        // ADJUST_NOTHING leaves the layout as it is when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
    // endregion

    companion object {
        const val NO_FLAGS = 0
    }
}
