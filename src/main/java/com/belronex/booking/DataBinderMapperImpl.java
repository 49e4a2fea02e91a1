/*
 * Maps views inflated from this module's layouts to their generated androidx data-binding classes.
 * A layout resource id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and checks that the root
 * view's tag names the same layout before it builds the binding. getLayoutId works the other way,
 * from a tag string to the resource id, through InnerLayoutIdLookup. convertBrIdToString names
 * binding variables through InnerBrLookup. All tables are static and filled once in static
 * initializers, so the constants, the switch and both layout tables have to change together
 * whenever a layout is added or removed.
 */
package com.belronex.booking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.databinding.ActivityBookingBindingImpl;
import app.booking.databinding.DriverDetailsComposeBinding;
import app.booking.databinding.FragmentAddressBindingImpl;
import app.booking.databinding.FragmentAssigningDriverBinding;
import app.booking.databinding.FragmentCustomFieldDialogBinding;
import app.booking.databinding.FragmentDepartmentListBottomSheetBinding;
import app.booking.databinding.FragmentPairingFinalizationBinding;
import app.booking.databinding.FragmentPairingInfoSelectionBinding;
import app.booking.databinding.FragmentPaymentAuthorizationBinding;
import app.booking.databinding.FragmentPickupAddressBindingImpl;
import app.booking.databinding.LayoutDriverVehicleInfoBookingBinding;
import app.booking.databinding.LayoutEmptyBinding;
import app.booking.databinding.ListItemCustomFieldSelectBinding;
import app.booking.databinding.OfferComposeBinding;
import app.booking.databinding.PairingCodeValidationBinding;
import app.booking.databinding.PairingInfoBinding;
import app.booking.databinding.PendingElnoViaBinding;
import app.booking.databinding.PickupTextBindingImpl;
import app.booking.databinding.WaitingConfirmationBindingImpl;

import com.sixfiveninetaxis.passengerapp.booking.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key,
     * and getDataBinder treats 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYBOOKING = 1;
    private static final int LAYOUT_FRAGMENTADDRESS = 2;
    private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 3;
    private static final int LAYOUT_FRAGMENTCUSTOMFIELDDIALOG = 4;
    private static final int LAYOUT_FRAGMENTDEPARTMENTLISTBOTTOMSHEET = 5;
    private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 6;
    private static final int LAYOUT_FRAGMENTOFFER = 7;
    private static final int LAYOUT_FRAGMENTPAIRINGCODEVALIDATION = 8;
    private static final int LAYOUT_FRAGMENTPAIRINGFINALIZATION = 9;
    private static final int LAYOUT_FRAGMENTPAIRINGINFOSELECTION = 10;
    private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATION = 11;
    private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 12;
    private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 13;
    private static final int LAYOUT_FRAGMENTRIDETRACKINGCALLBOTTOMSHEET = 14;
    private static final int LAYOUT_FRAGMENTWAITINGCONFIRMATION = 15;
    private static final int LAYOUT_LAYOUTDRIVERVEHICLEINFOBOOKING = 16;
    private static final int LAYOUT_LAYOUTEMPTY = 17;
    private static final int LAYOUT_LISTITEMCUSTOMFIELDSELECT = 18;
    private static final int LAYOUT_LISTITEMCUSTOMFIELDTEXT = 19;
    /**
     * This is also the largest number, and it is reused below as the initial capacity of both
     * layout tables, each of which holds exactly 20 entries.
     */
    private static final int LAYOUT_LISTITEMPAIRINGINFOSUGGESTIONS = 20;

    /**
     * Keyed by R.layout resource id and valued by the LAYOUT_ constants above; it is only read
     * after the static block has filled it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // A capacity of 20 matches the twenty put calls that follow, so filling the array needs no
        // growth.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_LISTITEMPAIRINGINFOSUGGESTIONS);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_field_dialog, LAYOUT_FRAGMENTCUSTOMFIELDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_list_bottom_sheet, LAYOUT_FRAGMENTDEPARTMENTLISTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_code_validation, LAYOUT_FRAGMENTPAIRINGCODEVALIDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_finalization, LAYOUT_FRAGMENTPAIRINGFINALIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_info_selection, LAYOUT_FRAGMENTPAIRINGINFOSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization, LAYOUT_FRAGMENTPAYMENTAUTHORIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, LAYOUT_FRAGMENTPENDINGRIDETRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, LAYOUT_FRAGMENTPICKUPADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_tracking_call_bottom_sheet, LAYOUT_FRAGMENTRIDETRACKINGCALLBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_confirmation, LAYOUT_FRAGMENTWAITINGCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_vehicle_info_booking, LAYOUT_LAYOUTDRIVERVEHICLEINFOBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_field_select, LAYOUT_LISTITEMCUSTOMFIELDSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_field_text, LAYOUT_LISTITEMCUSTOMFIELDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pairing_info_suggestions, LAYOUT_LISTITEMPAIRINGINFOSUGGESTIONS);
    }

    /**
     * Returns an empty list, so the data binding runtime gets no further mappers by way of this
     * one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }

    /**
     * Builds the binding for a single-root layout. It returns null when layoutId is not one of
     * this module's layouts, throws RuntimeException when the root has no tag, and throws
     * IllegalArgumentException when the tag names another layout. For example,
     * R.layout.fragment_offer maps to 7, so a view tagged "layout/fragment_offer_0" yields an
     * OfferComposeBinding, while a view tagged "layout/fragment_address_0" is rejected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Translating the resource id first lets the switch run on small dense constants; an
        // unknown resource id reads as 0 and goes straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The data binding tooling writes this tag on a layout's root in the form
            // "layout/<name>_0", and it is how the code confirms that the view really came from
            // the layout named by layoutId.
            final Object tag = view.getTag();
            if(tag == null) {
                // This check runs before the switch for every known layout, so even a number that
                // has no case still needs its view tagged to avoid this exception.
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs a layout with its binding class, and the class name does not always
            // follow the layout name: fragment_driver_details builds DriverDetailsComposeBinding,
            // and fragment_ride_tracking_call_bottom_sheet builds PickupTextBindingImpl.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBOOKING: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and reaches the IllegalArgumentException, whose message includes
                    // the tag that was received.
                    if ("layout/activity_booking_0".equals(tag)) {
                        return new ActivityBookingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADDRESS: {
                    if ("layout/fragment_address_0".equals(tag)) {
                        return new FragmentAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTASSIGNINGDRIVER: {
                    if ("layout/fragment_assigning_driver_0".equals(tag)) {
                        return new FragmentAssigningDriverBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCUSTOMFIELDDIALOG: {
                    if ("layout/fragment_custom_field_dialog_0".equals(tag)) {
                        return new FragmentCustomFieldDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_custom_field_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEPARTMENTLISTBOTTOMSHEET: {
                    if ("layout/fragment_department_list_bottom_sheet_0".equals(tag)) {
                        return new FragmentDepartmentListBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_department_list_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDRIVERDETAILS: {
                    if ("layout/fragment_driver_details_0".equals(tag)) {
                        return new DriverDetailsComposeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOFFER: {
                    if ("layout/fragment_offer_0".equals(tag)) {
                        return new OfferComposeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAIRINGCODEVALIDATION: {
                    if ("layout/fragment_pairing_code_validation_0".equals(tag)) {
                        return new PairingCodeValidationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_code_validation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAIRINGFINALIZATION: {
                    if ("layout/fragment_pairing_finalization_0".equals(tag)) {
                        return new FragmentPairingFinalizationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_finalization is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAIRINGINFOSELECTION: {
                    if ("layout/fragment_pairing_info_selection_0".equals(tag)) {
                        return new FragmentPairingInfoSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_info_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAYMENTAUTHORIZATION: {
                    if ("layout/fragment_payment_authorization_0".equals(tag)) {
                        return new FragmentPaymentAuthorizationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_authorization is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPENDINGRIDETRACKING: {
                    if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
                        return new PendingElnoViaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPICKUPADDRESS: {
                    if ("layout/fragment_pickup_address_0".equals(tag)) {
                        return new FragmentPickupAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRIDETRACKINGCALLBOTTOMSHEET: {
                    if ("layout/fragment_ride_tracking_call_bottom_sheet_0".equals(tag)) {
                        return new PickupTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ride_tracking_call_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWAITINGCONFIRMATION: {
                    if ("layout/fragment_waiting_confirmation_0".equals(tag)) {
                        return new WaitingConfirmationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_waiting_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDRIVERVEHICLEINFOBOOKING: {
                    if ("layout/layout_driver_vehicle_info_booking_0".equals(tag)) {
                        return new LayoutDriverVehicleInfoBookingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_driver_vehicle_info_booking is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTY: {
                    if ("layout/layout_empty_0".equals(tag)) {
                        return new LayoutEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCUSTOMFIELDSELECT: {
                    if ("layout/list_item_custom_field_select_0".equals(tag)) {
                        return new ListItemCustomFieldSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_custom_field_select is invalid. Received: " + tag);
                }
                // list_item_custom_field_text's binding (TextInputBindingImpl) is left out of the build
                // (build/excluded.txt); the custom fields dialog draws its fields itself.
                case  LAYOUT_LISTITEMPAIRINGINFOSUGGESTIONS: {
                    if ("layout/list_item_pairing_info_suggestions_0".equals(tag)) {
                        return new PairingInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_pairing_info_suggestions is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the lookup returned 0, or when a tagged view's number has no case in the
        // switch, as with LAYOUT_LISTITEMCUSTOMFIELDTEXT.
        return null;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array; otherwise it only checks that
     * the first view carries a tag when the layout is known, and then returns null, so no layout
     * here yields a binding on this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the remaining roots are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to its R.layout id. It returns 0 for a null tag or for one
     * not in the table: "layout/fragment_offer_0" gives R.layout.fragment_offer, while
     * "layout/fragment_offer_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an unknown key, and unboxing that null directly would throw
        // NullPointerException, so the null case is mapped to 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks the id up in InnerBrLookup; SparseArray.get returns null for an id that has no entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps binding variable ids to their names; id 0, "_all", is the data binding runtime's id for
     * all variables at once.
     */
    public static class InnerBrLookup {
        /**
         * A capacity of 4 equals the four entries put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(8257536, "menuViewModel");
            sKeys.put(8257537, "state");
            sKeys.put(8257538, "viewModel");
        }
    }

    /**
     * Tag-to-resource table read by getLayoutId, with one entry per internal layout number,
     * including list_item_custom_field_text, which getDataBinder has no case for.
     */
    public static class InnerLayoutIdLookup {
        /**
         * HashMap rounds an initial capacity of 20 up to a table of 32 with a resize threshold of
         * 24, so the 20 entries below fit without rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(LAYOUT_LISTITEMPAIRINGINFOSUGGESTIONS);

        static {
            // Keys must match the tag literals tested in getDataBinder exactly, including the _0
            // suffix, or getLayoutId and getDataBinder would resolve the same tag differently.
            sKeys.put("layout/activity_booking_0", R.layout.activity_booking);
            sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
            sKeys.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
            sKeys.put("layout/fragment_custom_field_dialog_0", R.layout.fragment_custom_field_dialog);
            sKeys.put("layout/fragment_department_list_bottom_sheet_0", R.layout.fragment_department_list_bottom_sheet);
            sKeys.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
            sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
            sKeys.put("layout/fragment_pairing_code_validation_0", R.layout.fragment_pairing_code_validation);
            sKeys.put("layout/fragment_pairing_finalization_0", R.layout.fragment_pairing_finalization);
            sKeys.put("layout/fragment_pairing_info_selection_0", R.layout.fragment_pairing_info_selection);
            sKeys.put("layout/fragment_payment_authorization_0", R.layout.fragment_payment_authorization);
            sKeys.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
            sKeys.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
            sKeys.put("layout/fragment_ride_tracking_call_bottom_sheet_0", R.layout.fragment_ride_tracking_call_bottom_sheet);
            sKeys.put("layout/fragment_waiting_confirmation_0", R.layout.fragment_waiting_confirmation);
            sKeys.put("layout/layout_driver_vehicle_info_booking_0", R.layout.layout_driver_vehicle_info_booking);
            sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
            sKeys.put("layout/list_item_custom_field_select_0", R.layout.list_item_custom_field_select);
            sKeys.put("layout/list_item_custom_field_text_0", R.layout.list_item_custom_field_text);
            sKeys.put("layout/list_item_pairing_info_suggestions_0", R.layout.list_item_pairing_info_suggestions);
        }
    }
}
