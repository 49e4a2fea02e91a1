/*
 * Binds the address screen's visibility to LiveData values on AddressViewModel. The views are a
 * loading spinner, a results frame, a Google places frame, a top spacer, and a suggestion group of
 * two spacers and an image. Each LiveData has a local id from 0 to 4; onFieldChange() turns a
 * change on id k into dirty bit 1 << k, setAddressViewModel() sets 0x20 and invalidateAll() sets
 * 0x40. executeBindings() snapshots and clears the bits, recomputes only the visibilities whose
 * inputs are dirty, re-registers what it reads, and applies those visibilities. A missing model,
 * LiveData or value reads as false or empty, which hides the spinner, frames and suggestion group
 * and shows the top spacer.
 */
package app.booking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sixfiveninetaxis.passengerapp.booking.R;

import java.util.List;

import address.ui.AddressViewModel;

public class FragmentAddressBindingImpl extends FragmentAddressBinding {

    /**
     * Only the views found by id sit here, in slots 8 to 16. Slots 0 to 7 hold the root and the
     * expression-bound views, and those are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_address_top_space, 8);
        sViewsWithIds.put(R.id.fragment_address_toolbar, 9);
        sViewsWithIds.put(R.id.fragment_address_start_space, 10);
        sViewsWithIds.put(R.id.fragment_address_end_space, 11);
        sViewsWithIds.put(R.id.fragment_address_pickup, 12);
        sViewsWithIds.put(R.id.fragment_address_location_space, 13);
        sViewsWithIds.put(R.id.fragment_address_destination, 14);
        sViewsWithIds.put(R.id.fragment_address_dynamic_content_container, 15);
        sViewsWithIds.put(R.id.fragment_address_suggestions, 16);
    }
    /**
     * These are the loading spinner, the results frame and the Google places frame. The superclass
     * has no field for them, so this class keeps them for executeBindings() to toggle.
     */
    public final android.widget.ProgressBar mboundView2;
    public final android.widget.FrameLayout mboundView3;
    public final android.widget.FrameLayout mboundView4;

    public FragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the LiveData ids 0 to 4 that onFieldChange() maps to bits.
        super(bindingComponent, root, 5
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.Space) bindings[8]
            );
        this.fragmentAddressBottomSpace.setTag(null);
        this.fragmentAddressCentralSpace.setTag(null);
        this.fragmentAddressPlain.setTag(null);
        this.fragmentAddressTopSpace.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root under the dataBinding key, so the binding can be
        // retrieved from the view.
        root.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        // Replaces the -1 start value with the full-rebind bit 0x40 and schedules the first pass.
        invalidateAll();
    }
    /**
     * Bits: 0x1 isLoading, 0x2 showGooglePlaces, 0x4 showResults, 0x8 showSuggestions, 0x10
     * suggestions, 0x20 view model set, 0x40 full rebind. Bits from 0x80 up only record branch
     * choices in the local copy during executeBindings().
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressViewModel addressViewModel = mAddressViewModel;
        int loadingVisibility;
        LiveData showGooglePlacesData;
        Boolean showGooglePlacesValue;
        int googlePlacesVisibility;
        boolean showResults;
        int resultsVisibility;
        boolean showSuggestions;
        boolean showGooglePlaces;

        // 0x7f covers every trigger bit from 0x1 to 0x40. When none is set, the else branch only
        // fills placeholders, because each apply step below tests the same masks and so never uses
        // them.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the isLoading bit plus the model-set and full-rebind bits, because a new
            // model or a full rebind can also change the spinner.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData isLoadingData = null;
                if (addressViewModel != null) {
                    // read addressViewModel.isLoading
                    isLoadingData = addressViewModel.isLoading();
                }
                // Registering id 0 on the current LiveData moves the observer to a new model's
                // data, and a null argument drops the old registration.
                updateLiveDataRegistration(0, isLoadingData);
                // safeUnbox turns a null value into false, so an unset isLoading hides the
                // spinner.
                boolean isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
                if (isLoading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
            // 0x62 reacts to showGooglePlaces (0x2) and to the model and rebind bits. The LiveData
            // and its raw value stay in outer locals for the second read further down.
            if ((dirtyFlags & 0x62L) != 0) {
                if (addressViewModel != null) {
                    // read addressViewModel.showGooglePlaces
                    showGooglePlacesData = addressViewModel.isGoogleResults();
                } else {
                    showGooglePlacesData = null;
                }
                updateLiveDataRegistration(1, showGooglePlacesData);
                if (showGooglePlacesData != null) {
                    showGooglePlacesValue = (Boolean) showGooglePlacesData.getValue();
                } else {
                    showGooglePlacesValue = null;
                }
                showGooglePlaces = ViewDataBinding.safeUnbox(showGooglePlacesValue);
                if (showGooglePlaces) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                googlePlacesVisibility = showGooglePlaces ? View.VISIBLE : View.GONE;
            } else {
                googlePlacesVisibility = 0;
                showGooglePlaces = false;
                showGooglePlacesData = null;
                showGooglePlacesValue = null;
            }
            // 0x66 also includes 0x2 because the top spacer depends on both showResults and
            // showGooglePlaces, so a change to either one recomputes it.
            if ((dirtyFlags & 0x66L) != 0) {
                LiveData showResultsData = null;
                if (addressViewModel != null) {
                    // read addressViewModel.showResults
                    showResultsData = addressViewModel.isContent();
                }
                updateLiveDataRegistration(2, showResultsData);
                showResults = ViewDataBinding.safeUnbox(showResultsData != null ? (Boolean) showResultsData.getValue() : null);
                if (showResults) {
                    // Bit 0x20000 (results hidden) is what later triggers the second
                    // showGooglePlaces read for the top spacer.
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= showResults ? 0x100000L : 0x80000L;
                }
                // The results frame is only updated under 0x64. When only 0x2 led here, the
                // VISIBLE fallback is computed but never applied.
                if ((dirtyFlags & 0x64L) != 0 && !showResults) {
                    resultsVisibility = View.GONE;
                } else {
                    resultsVisibility = View.VISIBLE;
                }
            } else {
                showResults = false;
                resultsVisibility = 0;
            }
            // 0x78 groups the suggestion list bit 0x10 with showSuggestions (0x8), because the
            // suggestion group depends on both.
            if ((dirtyFlags & 0x78L) != 0) {
                LiveData showSuggestionsData = null;
                if (addressViewModel != null) {
                    // read addressViewModel.showSuggestions
                    showSuggestionsData = addressViewModel.isContent();
                }
                updateLiveDataRegistration(3, showSuggestionsData);
                showSuggestions = ViewDataBinding.safeUnbox(showSuggestionsData != null ? (Boolean) showSuggestionsData.getValue() : null);
                if (showSuggestions) {
                    // Bit 0x10000 means suggestions are enabled, and that is the only case in
                    // which the suggestion list is read below.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                showSuggestions = false;
            }
        } else {
            loadingVisibility = 0;
            googlePlacesVisibility = 0;
            showGooglePlacesData = null;
            showResults = false;
            resultsVisibility = 0;
            showSuggestions = false;
            showGooglePlacesValue = null;
            showGooglePlaces = false;
        }
        // showGooglePlaces is only needed for the top space when the results are hidden
        if ((dirtyFlags & 0x20000L) != 0) {
            // If the 0x62 block did not run, showGooglePlacesData is still null here, so the model
            // is asked again. Registering id 1 again with the same LiveData keeps the existing
            // observer.
            if (addressViewModel != null) {
                showGooglePlacesData = addressViewModel.isGoogleResults();
            }
            updateLiveDataRegistration(1, showGooglePlacesData);
            // When the LiveData is null, the value falls back to showGooglePlacesValue, which is
            // only non-null when the 0x62 block read it.
            showGooglePlaces = ViewDataBinding.safeUnbox(showGooglePlacesData != null ? (Boolean) showGooglePlacesData.getValue() : showGooglePlacesValue);
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= showGooglePlaces ? 0x1000L : 0x800L;
            }
        }
        boolean hasSuggestions;
        // When suggestions are disabled, the list is neither read nor re-registered at id 4 in
        // this pass, and hasSuggestions stays false.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData suggestionsData = null;
            if (addressViewModel != null) {
                // read addressViewModel.suggestions
                suggestionsData = addressViewModel.getSuggestionItems();
            }
            updateLiveDataRegistration(4, suggestionsData);
            List suggestions = null;
            if (suggestionsData != null) {
                suggestions = (List) suggestionsData.getValue();
            }
            // A null list counts as size 0, so a null list or an empty one hides the suggestion
            // group; a list of 3 items gives true.
            hasSuggestions = (suggestions != null ? suggestions.size() : 0) > 0;
        } else {
            hasSuggestions = false;
        }
        int suggestionsVisibility;
        if ((dirtyFlags & 0x78L) != 0) {
            // suggestions are shown only when enabled and not empty
            if (!showSuggestions) {
                hasSuggestions = false;
            }
            dirtyFlags |= hasSuggestions ? 0x4000L : 0x2000L;
            suggestionsVisibility = hasSuggestions ? View.VISIBLE : View.GONE;
        } else {
            suggestionsVisibility = 0;
        }
        int topSpaceVisibility;
        // The top spacer is GONE when either the results or the Google places are shown, because a
        // true showResults forces showGooglePlaces to true. With both false it is VISIBLE.
        if ((dirtyFlags & 0x66L) != 0) {
            if (showResults) {
                showGooglePlaces = true;
            }
            dirtyFlags |= showGooglePlaces ? 0x100L : 0x80L;
            topSpaceVisibility = showGooglePlaces ? View.GONE : View.VISIBLE;
        } else {
            topSpaceVisibility = 0;
        }

        // Each apply step tests the same mask that was used to compute its value, so a view is
        // only touched when one of its inputs changed.
        if ((dirtyFlags & 0x78L) != 0) {
            this.fragmentAddressBottomSpace.setVisibility(suggestionsVisibility);
            this.fragmentAddressCentralSpace.setVisibility(suggestionsVisibility);
            this.fragmentAddressPlain.setVisibility(suggestionsVisibility);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.fragmentAddressTopSpace.setVisibility(topSpaceVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.setVisibility(resultsVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView4.setVisibility(googlePlacesVisibility);
        }
    }

    /**
     * Any set bit counts as pending, including the -1 start value before the constructor's
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Maps LiveData local id k to dirty bit 1 << k; for example, id 3 (showSuggestions) maps to
     * 0x8. Ids above 4 are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0 :
                flag = 0x1L;
                break;
            case 1 :
                flag = 0x2L;
                break;
            case 2 :
                flag = 0x4L;
                break;
            case 3 :
                flag = 0x8L;
                break;
            case 4 :
                flag = 0x10L;
                break;
            default :
                return false;
        }
        // Only fieldId 0, the whole-value change that LiveData observers report, marks the bit.
        // Returning true lets ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /** The layout's one variable is the view model, under the id setAddressViewModel notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.sixfiveninetaxis.passengerapp.booking.BR.viewModel == variableId) {
            setAddressViewModel((AddressViewModel) variable);
            return true;
        }
        // Other ids return false, so the caller knows that this layout has no such variable.
        return false;
    }

    @Override
    public void setAddressViewModel(AddressViewModel addressViewModel) {
        // The new model's LiveData are not observed until executeBindings() sees bit 0x20 and
        // re-registers every id on them.
        this.mAddressViewModel = addressViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8257538);
        requestRebind();
    }
}
