/*
 * Hosts the pickup address bottom sheet, a MotionLayout whose progress follows the sheet offset
 * passed to bannerOffset and whose transition listener turns that progress into the view model's
 * summary or full sheet mode. It hands out the activity's ViewModelStore and reads the favourite
 * view model at activity scope, so that state is shared with the activity. onCreateView inflates
 * the binding first, fills the Compose areas, chooses between a first load and a restore of the
 * saved offset, then wires LiveData observers that drive list visibility, scrolling, map chips and
 * messages. onDestroyView clears the chips it pushed to the booking view model.
 */
package com.belronex.booking.presentation.pickupaddress

import androidx.fragment.app.activityViewModels
import app.di3.ViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.di3.BaseViewModelActivity
import booking.presentation.SharedViewModelFragment
import com.belronex.core.presentation.SheetState
import com.sixfiveninetaxis.passengerapp.booking.R
import app.booking.databinding.FragmentPickupAddressBinding
import app.event.Event
import app.favourite.FavouriteActionsViewModel
import listeners.DestinationClickListener
import observing.bindViewModelObservers
import pickupui.AddressEvent
import pickupui.PickupAddressEvent
import pickup.PickupEvent
import pickup.RideStateEvent
import pickup.address.ui.PickupBodyContent
import pickup.address.ui.PickupFavouritesContainer
import pickup.address.ui.PickupSuggestionsContainer
import ui.model.ChipModel
import pickup.address.ui.PickupAddressFragmentArgs
import pickupui.PickupScrollChangeListener
import app.theme.AppTheme
import java.util.Objects

class PickupAddressFragment : SharedViewModelFragment<PickupAddressViewModel>(PickupAddressViewModel::class.java) {
    private lateinit var binding: FragmentPickupAddressBinding
    /**
     * One messenger shows both the location permission denied and the vehicles not available
     * messages for this fragment.
     */
    private val messenger = PickupAddressMessenger()
    /**
     * Last sheet offset from bannerOffset, kept so onSaveInstanceState can store it and restore
     * it after recreation.
     */
    private var sheetExpansionProgress = 0f
    /**
     * Must be assigned before favouriteActionsViewModel is first read, at the latest when
     * onCreateView observes its dismissEvents; the lazy delegate calls this factory only on that
     * first access.
     */
    lateinit var favouritesViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>
    /**
     * Scoped to the activity through activityViewModels, so the same instance is shared with other
     * fragments of that activity and outlives this one.
     */
    val favouriteActionsViewModel: FavouriteActionsViewModel by activityViewModels { favouritesViewModelFactory }

    override fun getBannerAnchorView(): View? {
        return (activity as? BaseViewModelActivity<*>)?.bannerAnchor()
    }

    override fun getBannerParentView(): View? {
        return (activity as? BaseViewModelActivity<*>)?.bannerParent()
    }

    /**
     * Returns the activity's store instead of the fragment's, so view models created from it live
     * as long as the activity rather than this fragment.
     */
    override fun obtainViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override val isPersistentBanner: Boolean
        get() {
            return true
        }

    /**
     * True only while the view model is on the PICKUP step; every other step gives false.
     */
    override val isFullScreen: Boolean
        get() {
            return viewModel.currentStep == PickupAddressViewModel.PickupStep.PICKUP
        }

    override val isSoftKeyboardHandled: Boolean
        get() {
            return true
        }

    override val layoutMode: SheetState
        get() {
            return viewModel.currentLayoutMode()
        }

    /**
     * Only the exact ends change the layout mode: 0f picks WRAP and 1f picks EXPANDED, while
     * values in between only move the MotionLayout. The return value truncates, so 0.7f gives 0
     * and only 1f gives 1.
     */
    override fun bannerOffset(offset: Float): Int {
        sheetExpansionProgress = offset
        when (sheetExpansionProgress) {
            0f -> viewModel.applyContentLayoutMode(SheetState.WRAP)
            1f -> viewModel.applyContentLayoutMode(SheetState.EXPANDED)
        }
        binding.rootLayout.progress = offset
        return offset.toInt()
    }

    /**
     * Runs after onCreateView, so binding is already inflated here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hysteresis between the two sheet modes: from WRAP the sheet turns FULL once progress
        // passes 0.4, from EXPANDED it turns SUMMARY once progress drops below 0.6. At 0.5 a WRAP
        // sheet is FULL but an EXPANDED sheet is SUMMARY; in any other layout mode nothing is set.
        binding.rootLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                if (viewModel.currentLayoutMode() == SheetState.WRAP) {
                    if (progress > 0.4f) {
                        viewModel.setSheetMode(PickupAddressViewModel.PickupSheetMode.FULL)
                    } else {
                        viewModel.setSheetMode(PickupAddressViewModel.PickupSheetMode.SUMMARY)
                    }
                } else if (viewModel.currentLayoutMode() == SheetState.EXPANDED) {
                    if (progress < 0.6f) {
                        viewModel.setSheetMode(PickupAddressViewModel.PickupSheetMode.SUMMARY)
                    } else {
                        viewModel.setSheetMode(PickupAddressViewModel.PickupSheetMode.FULL)
                    }
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must be assigned before bannerOffset is called below, since it writes to
        // binding.rootLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_address, container, false)

        // Each of these ComposeViews gets its content inside AppTheme, built with this fragment
        // and then invoked.
        binding.destinationButton.setContent { AppTheme { PickupAddressSummaryContent(this)() } }

        binding.pickupField.setContent { AppTheme { PickupAddressPickupContent(this)() } }

        binding.destinationField.setContent { AppTheme { PickupAddressDestinationContent(this)() } }

        binding.infoBanner.setContent { AppTheme { PickupAddressSheetContent(this)() } }

        binding.contentScroll.setOnScrollChangeListener (PickupScrollChangeListener)

        // First creation loads the view model and focuses the field named in the navigation
        // arguments; on recreation the saved offset is reapplied and a Reset event posted instead,
        // so the arguments are not read again.
        if (savedInstanceState == null) {
            viewModel.load()
            val args: PickupAddressFragmentArgs by navArgs()
            viewModel.addressViewModel.onFieldSelected(args.focusedField)
        } else {
            // Falls back to the current value, 0f on a fresh instance, when the key is absent.
            sheetExpansionProgress = savedInstanceState.getFloat("BOTTOM_SHEET_EXPANSION_PROGRESS", sheetExpansionProgress)
            bannerOffset(sheetExpansionProgress)
            viewModel.pickupEvents.postValue(Event(PickupAddressEvent.Reset))
        }

        // Runs on every view creation, first or restored.
        bookingViewModel.loadBooking()

        // Lets LiveData bound in the layout update with the view's lifecycle and stop once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Only an explicit false resets the pickup flow. True opens the sheet full height, the
        // address step's layout, which the sheet's offset tells the view model (bannerOffset).
        viewModel.isAddressStep.observe(viewLifecycleOwner, Observer {
            // A null value skips both branches.
            it?.takeIf { !it }?.let {
                viewModel.pickupEvents.postValue(Event(PickupAddressEvent.Reset))
            }
            if (it == true) {
                (activity as? com.belronex.booking.presentation.BookingActivity)?.applyFragmentSheetState()
                bannerOffset(1f)
            }
        })

        // Any dismissal refreshes favourites and reports them as both edited and deleted, whatever
        // action was taken.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner, Observer {
            viewModel.pickupViewModel.refreshFavourites()
            viewModel.addressViewModel.onFavouriteActionStateChanged(isEdited = true, isDeleted = true)
        })

        binding.destinationButton.setOnClickListener(DestinationClickListener(this))

        viewModel.pickupViewModel.apply {
            // Null values are dropped; non-null chips and ride states go to the helpers below.
            deliveryBanner.observe(viewLifecycleOwner, Observer { it?.let { updateDeliveryCard(it) } })
            pairingBanner.observe(viewLifecycleOwner, Observer { it?.let { updatePairingCard(it) } })
            rideState.observe(viewLifecycleOwner, Observer { it?.let { updateRideState(it) } })
        }

        bookingViewModel.locationErrorEvent.observe(viewLifecycleOwner, Observer {
            messenger.showLocationPermissionDenied(this)
        })

        bookingViewModel.snackbarEvent.observe(viewLifecycleOwner, Observer {
            messenger.showVehiclesNotAvailable(this)
        })
        bookingViewModel.pickupMarkerEvent.observe(viewLifecycleOwner, Observer {
            viewModel.displayPlusMarker()
        })
        // peekContent reads the error without marking it handled, so it stays available to other
        // readers of the same event.
        bookingViewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            viewModel.pickupViewModel.displayFallbackMarker(it.peekContent())
        })
        viewModel.pickupViewModel.bannerEvent.observe(viewLifecycleOwner, BannerObserver())

        bindViewModelObservers(viewModel.pickupViewModel, context, viewLifecycleOwner)
        // Suggestion and favourite events both toggle the same suggestionList view; other events
        // leave it alone. peekContent does not consume the event, so LiveData redelivering the
        // last one to a new observer after view recreation applies it again.
        viewModel.pickupEvents.observe(viewLifecycleOwner, Observer {
            when(it.peekContent()) {
                PickupAddressEvent.ShowSuggestionList, PickupAddressEvent.ShowFavouriteList -> binding.suggestionList.visibility = View.VISIBLE
                PickupAddressEvent.HideFavouriteList, PickupAddressEvent.HideSuggestionList -> binding.suggestionList.visibility = View.GONE
                else -> Unit
            }
        })

        // Reacts only to PickupSelected, read without consuming it.
        viewModel.addressEvents.observe(viewLifecycleOwner, Observer {
            when(it.peekContent()) {
                is AddressEvent.PickupSelected -> viewModel.onAddressSelected()
                else -> Unit
            }
        })

        binding.toolbar.setContent {
            PickupBodyContent(fragment = this).Content()
        }

        binding.summaryView.setContent {
            PickupSuggestionsContainer(fragment = this).Content()
        }

        binding.suggestionList.setContent {
            PickupFavouritesContainer(fragment = this).Content()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Clears the chips this fragment pushed to the map buttons, before super, so they do not
        // outlive this view.
        bookingViewModel.apply {
            centerButtonState.postValue(null)
            zoomButtonState.postValue(null)
        }
        super.onDestroyView()
    }

    /** The pickup sheet's delivery chip shows on the map, as the booking screen's centre button. */
    private fun updateDeliveryCard(chip: ChipModel) {
        bookingViewModel.centerButtonState.postValue(chip)
    }

    /** The pickup sheet's pairing chip shows on the map, as the booking screen's zoom button. */
    private fun updatePairingCard(chip: ChipModel) {
        bookingViewModel.zoomButtonState.postValue(chip)
    }

    /** The pickup sheet was loaded for a new ride: its content shows from the top. */
    private fun updateRideState(event: Event<PickupEvent>) {
        // getContentIfNotHandled consumes the event, so a redelivered event does not scroll again.
        if (event.getContentIfNotHandled() == RideStateEvent) {
            binding.contentScroll.scrollTo(0, 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Objects.requireNonNull(viewModel.pickupViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the view model on every resume, the first one included.
        viewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Same key that onCreateView reads back on recreation.
        outState.putFloat("BOTTOM_SHEET_EXPANSION_PROGRESS", sheetExpansionProgress)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes every loadingState observer tied to the view lifecycle owner, including any
        // added in onCreateView or by super.onViewCreated.
        viewModel.loadingState.removeObservers(viewLifecycleOwner)
    }

}
