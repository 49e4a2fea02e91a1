/*
 * Implements the pickup address binding by turning LiveData from the view model and its nested
 * address view model into visibility changes on the layout's views. Observers report changes
 * through onFieldChange, which sets one dirty bit per LiveData slot, while setViewModel and
 * invalidateAll set their own bits and request a rebind. executeBindings then snapshots and clears
 * the bits and refreshes only the views whose inputs changed. Inside executeBindings, higher bits
 * of the local flags copy record which way each boolean went, so a LiveData that only matters on
 * one side of a later AND or OR is read and observed only when it can change the outcome.
 */
package app.booking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belronex.booking.presentation.pickupaddress.PickupAddressViewModel;

import address.ui.AddressViewModel;

import java.util.List;

public class FragmentPickupAddressBindingImpl extends FragmentPickupAddressBinding {

    /**
     * Maps the ids of the untagged views to slots 10 to 18 of the bindings array; slots 0 to 9
     * hold the views whose tags the private constructor clears.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_toolbar, 10);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_info_banner, 11);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_destination_button, 12);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_pickup, 13);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_destination, 14);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_start_space, 15);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_end_space, 16);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_location_space, 17);
        viewIdIndexMap.put(com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pickup_address_suggestion_space, 18);
    }

    // Bits 0-6 track the observed LiveData fields, bit 7 the view model, bit 8 a full invalidation.
    public long dirtyFlags = -1L;

    /**
     * Asks mapBindings for a 19-slot array, enough for indices 0 to 18, and hands it to the
     * private constructor.
     */
    public FragmentPickupAddressBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, viewIdIndexMap));
    }

    /**
     * Each slot is cast to the type expected at that position of the superclass constructor, so
     * the index order here and the parameter order there must change together; passing 7 reserves
     * observer slots 0 to 6, the ones used by updateLiveDataRegistration.
     */
    private FragmentPickupAddressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 7,
                (Space) bindings[8],
                (Space) bindings[7],
                (ComposeView) bindings[14],
                (ComposeView) bindings[12],
                (NestedScrollView) bindings[1],
                (FrameLayout) bindings[6],
                (Space) bindings[16],
                (FrameLayout) bindings[5],
                (ComposeView) bindings[2],
                (ComposeView) bindings[11],
                (Space) bindings[17],
                (MotionLayout) bindings[0],
                (ComposeView) bindings[13],
                (ProgressBar) bindings[4],
                (ImageView) bindings[9],
                (Space) bindings[15],
                (Space) bindings[18],
                (ComposeView) bindings[3],
                (ComposeView) bindings[10]);
        // The tags on slots 0 to 9 only served to locate these views in mapBindings, so they are
        // cleared once the fields hold the views.
        this.topSpace.setTag(null);
        this.bottomSpace.setTag(null);
        this.contentScroll.setTag(null);
        this.pickupContainer.setTag(null);
        this.sectionContainer.setTag(null);
        this.summaryView.setTag(null);
        this.rootLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.iconView.setTag(null);
        this.suggestionList.setTag(null);
        view.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        // invalidateAll replaces the -1 start value with bit 8 alone, and every mask in
        // executeBindings includes bit 8, so the first pass computes every visibility.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The flags are copied and zeroed under the same lock that onFieldChange, setViewModel and
        // invalidateAll use, so a change reported while this pass runs stays in dirtyFlags for the
        // next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PickupAddressViewModel pickupViewModel = viewModel;
        AddressViewModel addressViewModel = null;
        boolean isLoadingValue = false;
        LiveData<Boolean> isLoadingLiveData;
        boolean isGoogleResultsBool = false;
        boolean isGoogleResultsVisible = false;
        LiveData<Boolean> isGoogleResultsLiveData;
        LiveData<Boolean> isSectionVisibleLiveData;
        boolean isSectionVisibleBool = false;
        LiveData<Boolean> isPickupVisibleLiveData = null;
        Boolean isPickupVisibleValue = null;
        boolean isPickupVisibleBool = false;
        LiveData<PickupAddressViewModel.PickupSheetMode> sheetModeLiveData;
        int isFullSheet = 0;
        int isSummaryVisible = 0;
        LiveData<PickupAddressViewModel.PickupStep> stepLiveData = null;
        PickupAddressViewModel.PickupStep stepValue = null;
        boolean isAddressStep = false;
        List<?> suggestionsValue = null;

        if ((flags & 0x000001FFL) != 0L) {
            // The mask 0x1EF leaves out bit 4, so a sheet mode change alone skips the address view
            // model reads below.
            if ((flags & 0x000001EFL) != 0L) {
                // With a null view model the address view model stays null, every dependent
                // LiveData is null, and each unboxed boolean becomes false.
                addressViewModel = pickupViewModel != null ? pickupViewModel.getAddressViewModel() : null;
                // Bits 0, 2, 7 and 8 cover the loading value itself, the step it is ANDed with, a
                // new view model and a full invalidation.
                if ((flags & 0x00000185L) != 0L) {
                    if (addressViewModel != null) {
                        isLoadingLiveData = addressViewModel.isLoading();
                    } else {
                        isLoadingLiveData = null;
                    }
                    // Registering slot 0 points its observer at the current LiveData, so a later
                    // change reaches onFieldChange with local field 0 and sets bit 0; passing null
                    // drops any earlier registration for the slot.
                    updateLiveDataRegistration(0, isLoadingLiveData);
                    isLoadingValue = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
                    if ((flags & 0x00000185L) != 0L) {
                        // Bit 16 marks a true loading value and is one of the two bits that later
                        // cause the step to be read, because the loading indicator needs the step
                        // only when loading is true.
                        flags |= isLoadingValue ? 65536L : 32768L;
                    }
                }
                if ((flags & 0x0000018EL) != 0L) {
                    if (addressViewModel != null) {
                        isGoogleResultsLiveData = addressViewModel.isGoogleResults();
                    } else {
                        isGoogleResultsLiveData = null;
                    }
                    updateLiveDataRegistration(1, isGoogleResultsLiveData);
                    isGoogleResultsBool = ViewDataBinding.safeUnbox(isGoogleResultsLiveData != null ? isGoogleResultsLiveData.getValue() : null);
                    if ((flags & 0x0000018EL) != 0L) {
                        // Bit 32 marks a true isGoogleResults value; only then is the suggestion
                        // list read below, since the later AND needs the list size only in that
                        // case.
                        if (isGoogleResultsBool) {
                            flags |= 0x0000000100000000L;
                        } else {
                            flags |= 0x0000000080000000L;
                        }
                    }
                }
                if ((flags & 0x000001E4L) != 0L) {
                    if (addressViewModel != null) {
                        isSectionVisibleLiveData = addressViewModel.isDestinationSelected();
                    } else {
                        isSectionVisibleLiveData = null;
                    }
                    updateLiveDataRegistration(5, isSectionVisibleLiveData);
                    isSectionVisibleBool = ViewDataBinding.safeUnbox(isSectionVisibleLiveData != null ? isSectionVisibleLiveData.getValue() : null);
                    if ((flags & 0x000001E4L) != 0L) {
                        // Bit 12 or bit 11 records the destination value for the sectionShown OR;
                        // bit 11 (false) makes the pickup value get read later, because the OR
                        // needs it only when no destination is selected.
                        if (isSectionVisibleBool) {
                            flags |= 0x0000000000001000L;
                        } else {
                            flags |= 0x0000000000000800L;
                        }
                    }
                    if ((flags & 0x000001A4L) != 0L) {
                        // Bit 30 marks a true destination value under the section container mask;
                        // it is the other trigger for reading the step, since the container's AND
                        // needs the step only then.
                        flags |= isSectionVisibleBool ? 0x0000000040000000L : 0x0000000020000000L;
                    }
                }
                if ((flags & 0x000001C4L) != 0L) {
                    if (addressViewModel != null) {
                        isPickupVisibleLiveData = addressViewModel.isPickupSelected();
                    } else {
                        isPickupVisibleLiveData = null;
                    }
                    // Slot 6 is registered here whenever bit 2, 6, 7 or 8 is set, and again below
                    // when bit 11 is set, so the pickup value is ready both for the pickup
                    // container and for sectionShown.
                    updateLiveDataRegistration(6, isPickupVisibleLiveData);
                    isPickupVisibleValue = isPickupVisibleLiveData != null ? isPickupVisibleLiveData.getValue() : null;
                    isPickupVisibleBool = ViewDataBinding.safeUnbox(isPickupVisibleValue);
                    if ((flags & 0x000001C4L) != 0L) {
                        if (isPickupVisibleBool) {
                            // Bit 24 marks a true pickup value; it is one of the bits that force
                            // the step to be read a second time.
                            flags |= 0x0000000001000000L;
                        } else {
                            flags |= 0x0000000000800000L;
                        }
                    }
                }
            }
            // Sheet mode needs only bit 4 and the view model bits and uses no address view model;
            // a null mode matches neither FULL nor SUMMARY, so both summaryView and suggestionList
            // end up GONE.
            if ((flags & 0x00000190L) != 0L) {
                if (pickupViewModel != null) {
                    sheetModeLiveData = pickupViewModel.getSheetModeState();
                } else {
                    sheetModeLiveData = null;
                }
                updateLiveDataRegistration(4, sheetModeLiveData);
                PickupAddressViewModel.PickupSheetMode sheetMode = sheetModeLiveData != null ? sheetModeLiveData.getValue() : null;
                boolean isFull = sheetMode == PickupAddressViewModel.PickupSheetMode.FULL;
                boolean isSummaryVal = sheetMode == PickupAddressViewModel.PickupSheetMode.SUMMARY;
                if ((flags & 0x00000190L) != 0L) {
                    flags |= isFull ? 0x0000000400000000L : 0x0000000200000000L;
                }
                if ((flags & 0x00000190L) != 0L) {
                    flags |= isSummaryVal ? 0x0000000010000000L : 0x0000000008000000L;
                }
                // For example, mode FULL makes suggestionList VISIBLE and summaryView GONE, and
                // SUMMARY does the reverse.
                isFullSheet = isFull ? View.VISIBLE : View.GONE;
                isSummaryVisible = isSummaryVal ? View.VISIBLE : View.GONE;
            }
        }
        // The step is read here only when bit 16 or bit 30 is set; otherwise isAddressStep stays
        // false, and the AND it feeds would be false anyway.
        if ((flags & 0x0000000040010000L) != 0L) {
            if (pickupViewModel != null) {
                stepLiveData = pickupViewModel.getStepState();
            } else {
                stepLiveData = null;
            }
            updateLiveDataRegistration(2, stepLiveData);
            stepValue = stepLiveData != null ? stepLiveData.getValue() : null;
            isAddressStep = stepValue == PickupAddressViewModel.PickupStep.ADDRESS;
        }
        // This block runs only when bit 32 was set, so addressViewModel has already been assigned
        // in this pass; a null LiveData or a null list counts as size 0, which gives false.
        if ((flags & 0x0000000100000000L) != 0L) {
            LiveData<? extends List<?>> suggestionItemsLiveData = addressViewModel != null ? addressViewModel.getSuggestionItems() : null;
            updateLiveDataRegistration(3, suggestionItemsLiveData);
            if (suggestionItemsLiveData != null) {
                suggestionsValue = suggestionItemsLiveData.getValue();
            }
            isGoogleResultsVisible = (suggestionsValue != null ? suggestionsValue.size() : 0) > 0;
        }
        // Bit 11 means the destination is false, so the sectionShown OR depends on the pickup
        // value; if the LiveData is null, the value read above is used, and that value is null, so
        // false, when nothing was read.
        if ((flags & 0x0000000000000800L) != 0L) {
            if (addressViewModel != null) {
                isPickupVisibleLiveData = addressViewModel.isPickupSelected();
            }
            updateLiveDataRegistration(6, isPickupVisibleLiveData);
            isPickupVisibleBool = ViewDataBinding.safeUnbox(isPickupVisibleLiveData != null ? isPickupVisibleLiveData.getValue() : isPickupVisibleValue);
            if ((flags & 0x000001C4L) != 0L) {
                flags |= isPickupVisibleBool ? 0x0000000001000000L : 0x0000000000800000L;
            }
        }

        boolean sectionShown = false;
        if ((flags & 0x000001E4L) != 0L) {
            // Example: destination false and pickup true gives true and sets bit 14, which later
            // forces the step to be read again.
            sectionShown = isSectionVisibleBool || isPickupVisibleBool;
            if ((flags & 0x000001E4L) != 0L) {
                flags |= sectionShown ? 0x0000000000004000L : 0x0000000000002000L;
            }
        }

        int isLoadingSummaryNew = 0;
        if ((flags & 0x00000185L) != 0L) {
            // Example: loading true with step ADDRESS shows the progress bar, while loading true
            // with any other step, or loading false, hides it with GONE.
            boolean isLoadingShown = isLoadingValue && isAddressStep;
            if ((flags & 0x00000185L) != 0L) {
                flags |= isLoadingShown ? 0x0000001000000000L : 0x0000000800000000L;
            }
            isLoadingSummaryNew = isLoadingShown ? View.VISIBLE : View.GONE;
        }

        int isSectionContainerVisible = 0;
        if ((flags & 0x000001A4L) != 0L) {
            // The section container shows only for a selected destination during the ADDRESS step;
            // a selected pickup alone does not show it.
            boolean isSectionShown = isSectionVisibleBool && isAddressStep;
            if ((flags & 0x000001A4L) != 0L) {
                flags |= isSectionShown ? 0x0000000000000400L : 0x0000000000000200L;
            }
            isSectionContainerVisible = isSectionShown ? View.VISIBLE : View.GONE;
        }

        if ((flags & 0x0000018EL) != 0L) {
            // Suggestions count as visible only when the isGoogleResults flag is true and the list
            // has at least one item; bit 20 marks that case and triggers the second step read.
            isGoogleResultsVisible = isGoogleResultsBool && isGoogleResultsVisible;
            if ((flags & 0x0000018EL) != 0L) {
                flags |= isGoogleResultsVisible ? 0x0000000000100000L : 0x0000000000080000L;
            }
        } else {
            isGoogleResultsVisible = false;
        }

        // The step is read again only when a visibility below depends on it.
        if ((flags & 0x0000000001104000L) != 0L) {
            if (pickupViewModel != null) {
                stepLiveData = pickupViewModel.getStepState();
            }
            updateLiveDataRegistration(2, stepLiveData);
            // Bit 14, 20 or 24 means one of the ANDs below has a true left side, so the step has
            // to be current; a null step LiveData falls back to the earlier value, or to null,
            // which is not ADDRESS.
            isAddressStep = (stepLiveData != null ? stepLiveData.getValue() : stepValue) == PickupAddressViewModel.PickupStep.ADDRESS;
        }

        int isSectionContentVisibleNew = 0;
        if ((flags & 0x000001E4L) != 0L) {
            // This visibility is inverted compared with the others: the scroll content is hidden
            // when a destination or pickup is selected during the ADDRESS step, and visible
            // otherwise, including while no view model is set.
            boolean isContentHidden = sectionShown && isAddressStep;
            if ((flags & 0x000001E4L) != 0L) {
                flags |= isContentHidden ? 0x0000000004000000L : 0x0000000002000000L;
            }
            isSectionContentVisibleNew = isContentHidden ? View.GONE : View.VISIBLE;
        }

        int isSuggestionsVisibleNew = 0;
        if ((flags & 0x0000018EL) != 0L) {
            // Example: isGoogleResults true, three suggestions and step ADDRESS make both spaces
            // and the icon VISIBLE, while an empty list hides all three.
            boolean isSuggestionsShown = isGoogleResultsVisible && isAddressStep;
            if ((flags & 0x0000018EL) != 0L) {
                flags |= isSuggestionsShown ? 0x0000000000040000L : 0x0000000000020000L;
            }
            isSuggestionsVisibleNew = isSuggestionsShown ? View.VISIBLE : View.GONE;
        }

        int isPickupVisibleNow = 0;
        if ((flags & 0x000001C4L) != 0L) {
            // The pickup container shows only for a selected pickup during the ADDRESS step.
            boolean isPickupShown = isPickupVisibleBool && isAddressStep;
            if ((flags & 0x000001C4L) != 0L) {
                flags |= isPickupShown ? 0x0000000000400000L : 0x0000000000200000L;
            }
            isPickupVisibleNow = isPickupShown ? View.VISIBLE : View.GONE;
        }

        // Each setter runs only under the mask that computed its value, so views whose inputs did
        // not change keep their current visibility; for example, bit 0 alone updates only
        // loadingIndicator.
        if ((flags & 0x0000018EL) != 0L) {
            this.topSpace.setVisibility(isSuggestionsVisibleNew);
            this.bottomSpace.setVisibility(isSuggestionsVisibleNew);
            this.iconView.setVisibility(isSuggestionsVisibleNew);
        }
        if ((flags & 0x000001E4L) != 0L) {
            this.contentScroll.setVisibility(isSectionContentVisibleNew);
        }
        if ((flags & 0x000001C4L) != 0L) {
            this.pickupContainer.setVisibility(isPickupVisibleNow);
        }
        if ((flags & 0x000001A4L) != 0L) {
            this.sectionContainer.setVisibility(isSectionContainerVisible);
        }
        if ((flags & 0x00000190L) != 0L) {
            this.summaryView.setVisibility(isSummaryVisible);
            this.suggestionList.setVisibility(isFullSheet);
        }
        if ((flags & 0x00000185L) != 0L) {
            this.loadingIndicator.setVisibility(isLoadingSummaryNew);
        }
    }

    /**
     * Any set bit counts as pending, including the -1 start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The flags are replaced rather than OR-ed, leaving only bit 8; because every mask contains
     * it, the pass that requestRebind schedules rereads every LiveData it needs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Slot n sets bit n, so slot 0 sets 1 and slot 6 sets 64; only fieldId 0 is accepted, and any
     * other field id or an unknown slot returns false with the flags unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
            case 5: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
            case 6: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable id is handled and its value is cast to the view model type; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.sixfiveninetaxis.passengerapp.booking.BR.viewModel == variableId) {
            setViewModel((PickupAddressViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 7 is in every mask, so the next pass rereads the LiveData it needs from the new view
     * model.
     */
    @Override
    public void setViewModel(PickupAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        // Listeners on the binding are told this property changed, and then the pass is scheduled.
        notifyPropertyChanged(8257538);
        requestRebind();
    }
}
