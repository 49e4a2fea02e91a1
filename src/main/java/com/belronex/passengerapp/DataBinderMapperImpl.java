/*
 * Maps Android layout resource ids and view tags to data-binding objects for 32 layouts, and turns
 * binding-variable ids into names. A static SparseIntArray turns each R.layout id into a local
 * constant from 1 to 32. getDataBinder uses that constant to pick a switch case, checks that the
 * root view's tag equals "layout/<name>_0", and builds the matching binding class. getLayoutId
 * runs the reverse path, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. Layouts outside this table give null or 0, and
 * collectDependencies returns two further mappers to cover them.
 */
package com.belronex.passengerapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sixfiveninetaxis.passengerapp.databinding.ActivityAboutBindingImpl;
import bindings.ActivityAddFavouriteFlowBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.ActivityAddPaymentMethodFlowBindingImpl;
import databinding.ActivityHistoryBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.ActivityManageCouponsFlowBindingImpl;
import bindings.ActivityManageFavouritesFlowBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.ActivityManagePaymentMethodsFlowBindingImpl;
import bindings.OnboardingBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.ActivityProfileBindingImpl;
import com.belronex.passengerapp.databinding.QuestionsFlowBindingImpl;
import com.belronex.passengerapp.databinding.SettingsBindingImpl;
import bindings.ActivityTipsBindingImpl;
import app.databinding.ReasonItemBindingImpl;
import app.databinding.CancellationReasonWithTextItemCellLayoutBindingImpl;
import app.databinding.FragmentAccountSwitchBottomSheetBindingImpl;
import app.databinding.BottomSheetBindingImpl;
import databinding.ConfirmFavouriteBindingImpl;
import bindings.FragmentEditFavouriteBindingImpl;
import com.belronex.passengerapp.databinding.EditNamesBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.FragmentEmailBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.FragmentUserCommunicationLanguageBindingImpl;
import com.belronex.passengerapp.databinding.UserProfileBindingImpl;
import bindings.FragmentUserSettingsBindingImpl;
import bindings.FragmentWebBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.GenericErrorBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.LayoutAboutListItemBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.LayoutAddressListEmptyBindingImpl;
import databinding.LayoutBottomSheetConfirmBindingImpl;
import databinding.ListItemCommunicationLanguageCellLayoutBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.ListItemFavouriteActionBindingImpl;
import com.sixfiveninetaxis.passengerapp.databinding.ListItemFavouriteItemBindingImpl;
import app.databinding.ListItemSelectableBottomSheetBindingImpl;

/**
 * Each override answers only for the layouts in INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
 * Adding a layout means adding four matching entries: a constant, a put in each lookup table, and
 * a case in the single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 upward in the alphabetical order of the layout names. They
   * must stay distinct and above 0, because 0 is what SparseIntArray.get returns for an id it does
   * not hold, and getDataBinder reads 0 as "not this mapper's layout".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;

  private static final int LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 5;

  private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 6;

  private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYTIPS = 12;

  private static final int LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT = 13;

  private static final int LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET = 15;

  private static final int LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 17;

  private static final int LAYOUT_FRAGMENTEDITFAVOURITE = 18;

  private static final int LAYOUT_FRAGMENTEDITNAMES = 19;

  private static final int LAYOUT_FRAGMENTEMAIL = 20;

  private static final int LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE = 21;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 22;

  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTWEB = 24;

  private static final int LAYOUT_GENERICERROR = 25;

  private static final int LAYOUT_LAYOUTABOUTLISTITEM = 26;

  private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 27;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETCONFIRM = 28;

  private static final int LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT = 29;

  private static final int LAYOUT_LISTITEMFAVOURITEACTION = 30;

  private static final int LAYOUT_LISTITEMFAVOURITEITEM = 31;

  /**
   * The highest number, 32, equals the layout count. It also matches the initial capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET = 32;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. A SparseIntArray avoids
   * boxing, and its default of 0 for a missing key is how unknown layouts are detected.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Filled once, when the class is initialised, so every getDataBinder call sees the complete
    // table. Each resource id appears once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_add_payment_method_flow, LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.cancellation_reason_item_cell_layout, LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.cancellation_reason_with_text_item_cell_layout, LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_account_switch_bottom_sheet, LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_cancellation_reason_list_bottom_sheet, LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_edit_favourite, LAYOUT_FRAGMENTEDITFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_edit_names, LAYOUT_FRAGMENTEDITNAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_user_communication_language, LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.generic_error, LAYOUT_GENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.layout_about_list_item, LAYOUT_LAYOUTABOUTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.layout_bottom_sheet_confirm, LAYOUT_LAYOUTBOTTOMSHEETCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.list_item_communication_language_cell_layout, LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.list_item_favourite_action, LAYOUT_LISTITEMFAVOURITEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.list_item_favourite_item, LAYOUT_LISTITEMFAVOURITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sixfiveninetaxis.passengerapp.R.layout.list_item_selectable_bottom_sheet, LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET);
  }

  /**
   * The returned mappers are new instances on each call. The list order is the order in which they
   * are listed, base adapters first.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. This mapper only knows this module's
    // layouts, and the listed mappers cover the base adapters and the com.belronex.core module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper covers the binding adapters and variable ids that ship with the androidx
    // data-binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper from the core module answers for layouts that are absent from this class's
    // tables.
    result.add(new com.belronex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name with a plain table lookup. For example, 5 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5, so an unknown id yields null rather
    // than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. The layoutId is translated to a local
   * number, and the view's tag must then match the one tag string accepted for that layout. A
   * layout this class does not know yields null. A known layout with a missing or wrong tag
   * throws, so a mismatch fails loudly and no binding is built for the wrong view tree.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table gives 0. For example, a layout owned by the core module maps to
    // 0 here and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local layout numbers, so the tag is read and checked only for
    // layouts this class owns.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below. Each case compares it through the
      // literal's equals, so even a non-String tag is handled without a cast.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch. Every case would fail its equals test anyway,
      // but this gives a distinct error message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: an exact tag match returns a new binding built from
      // the component and view, and any other tag throws IllegalArgumentException naming the
      // layout and the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The accepted tag is "layout/", then the layout's resource name, then "_0". The same
          // strings are keys in InnerLayoutIdLookup, so the two must be edited together.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message embeds the received tag's string form, for example "Received:
          // layout/fragment_web_0" when a fragment_web view is passed with the activity_about id.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
          if ("layout/activity_add_favourite_flow_0".equals(tag)) {
            return new ActivityAddFavouriteFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_favourite_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW: {
          if ("layout/activity_add_payment_method_flow_0".equals(tag)) {
            return new ActivityAddPaymentMethodFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_payment_method_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
          if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
            return new ActivityManageCouponsFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_coupons_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
          if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
            return new ActivityManageFavouritesFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_favourites_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
          if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
            return new ActivityManagePaymentMethodsFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_payment_methods_flow is invalid. Received: " + tag);
        }
        // The binding class chosen here is OnboardingBindingImpl, whose name differs from the
        // layout name. The switch selects the class by local number, so the class name does not
        // have to follow the layout name.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // This case pairs activity_questions_flow with QuestionsFlowBindingImpl, which is imported
        // from a different package than most of the activity bindings.
        case  LAYOUT_ACTIVITYQUESTIONSFLOW: {
          if ("layout/activity_questions_flow_0".equals(tag)) {
            return new QuestionsFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions_flow is invalid. Received: " + tag);
        }
        // The binding class for activity_settings is SettingsBindingImpl, not a class named after
        // the full layout name.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPS: {
          if ("layout/activity_tips_0".equals(tag)) {
            return new ActivityTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tips is invalid. Received: " + tag);
        }
        // The binding class for cancellation_reason_item_cell_layout is ReasonItemBindingImpl. The
        // tag still uses the full layout name.
        case  LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT: {
          if ("layout/cancellation_reason_item_cell_layout_0".equals(tag)) {
            return new ReasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_reason_item_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT: {
          if ("layout/cancellation_reason_with_text_item_cell_layout_0".equals(tag)) {
            return new CancellationReasonWithTextItemCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_reason_with_text_item_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET: {
          if ("layout/fragment_account_switch_bottom_sheet_0".equals(tag)) {
            return new FragmentAccountSwitchBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_switch_bottom_sheet is invalid. Received: " + tag);
        }
        // The binding class for fragment_cancellation_reason_list_bottom_sheet is
        // BottomSheetBindingImpl, so look up the class by this case rather than by the layout
        // name.
        case  LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET: {
          if ("layout/fragment_cancellation_reason_list_bottom_sheet_0".equals(tag)) {
            return new BottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancellation_reason_list_bottom_sheet is invalid. Received: " + tag);
        }
        // The binding class for fragment_confirm_favourite is ConfirmFavouriteBindingImpl.
        case  LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
          if ("layout/fragment_confirm_favourite_0".equals(tag)) {
            return new ConfirmFavouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITFAVOURITE: {
          if ("layout/fragment_edit_favourite_0".equals(tag)) {
            return new FragmentEditFavouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_favourite is invalid. Received: " + tag);
        }
        // The binding class for fragment_edit_names is EditNamesBindingImpl.
        case  LAYOUT_FRAGMENTEDITNAMES: {
          if ("layout/fragment_edit_names_0".equals(tag)) {
            return new EditNamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_names is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAIL: {
          if ("layout/fragment_email_0".equals(tag)) {
            return new FragmentEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE: {
          if ("layout/fragment_user_communication_language_0".equals(tag)) {
            return new FragmentUserCommunicationLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_communication_language is invalid. Received: " + tag);
        }
        // The binding class for fragment_user_profile is UserProfileBindingImpl.
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new UserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTINGS: {
          if ("layout/fragment_user_settings_0".equals(tag)) {
            return new FragmentUserSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICERROR: {
          if ("layout/generic_error_0".equals(tag)) {
            return new GenericErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTABOUTLISTITEM: {
          if ("layout/layout_about_list_item_0".equals(tag)) {
            return new LayoutAboutListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESSLISTEMPTY: {
          if ("layout/layout_address_list_empty_0".equals(tag)) {
            return new LayoutAddressListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_address_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETCONFIRM: {
          if ("layout/layout_bottom_sheet_confirm_0".equals(tag)) {
            return new LayoutBottomSheetConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT: {
          if ("layout/list_item_communication_language_cell_layout_0".equals(tag)) {
            return new ListItemCommunicationLanguageCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_communication_language_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFAVOURITEACTION: {
          if ("layout/list_item_favourite_action_0".equals(tag)) {
            return new ListItemFavouriteActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_favourite_action is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFAVOURITEITEM: {
          if ("layout/list_item_favourite_item_0".equals(tag)) {
            return new ListItemFavouriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_favourite_item is invalid. Received: " + tag);
        }
        // This is the last local number, 32. A layout added to the table without a case here would
        // pass the tag check and then fall out of the switch to the null return.
        case  LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET: {
          if ("layout/list_item_selectable_bottom_sheet_0".equals(tag)) {
            return new ListItemSelectableBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selectable_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // This return is reached for a layoutId that maps to 0. Together with the throws above, a
    // known layout never reaches it silently.
    return null;
  }

  /**
   * Reverses the tag check: given a tag such as "layout/fragment_web_0", it returns the R.layout
   * id for fragment_web. It returns 0 for a null tag or for any tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but a null tag is answered with 0 directly, the same value
    // used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The value is boxed, so a miss comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Unboxing a missing entry would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload receives several root views for one layout. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The translation and the positive-number test match the single-view getDataBinder, so a
    // layout this class does not own is never tag-checked here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout this class owns, views[0] must carry a tag, or a RuntimeException is raised
      // with the same message as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Backs convertBrIdToString. It is public and static, so its one table is shared by every
   * instance of the mapper.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six ids, 0 to 5. The ids are dense, so each index corresponds
     * to exactly one name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is named "_all", not a variable in any layout.
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "sharedViewModel");
      sKeys.put(3, "state");
      sKeys.put(4, "text");
      // The names are stored as plain strings, and convertBrIdToString returns them unchanged.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Backs getLayoutId. Its keys are the exact tag strings that getDataBinder accepts, and its
   * values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps to local numbers.
   */
  public static class InnerLayoutIdLookup {
    /**
     * There are 32 entries, one per layout. A tag string in this map with no matching case in
     * getDataBinder would make getLayoutId return an id that getDataBinder then rejects.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key ends in "_0" and is paired with the resource of the same name. For example,
      // "layout/activity_about_0" maps to R.layout.activity_about, which INTERNAL_LAYOUT_ID_LOOKUP
      // turns into local number 1.
      sKeys.put("layout/activity_about_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_about);
      sKeys.put("layout/activity_add_favourite_flow_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_add_favourite_flow);
      sKeys.put("layout/activity_add_payment_method_flow_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_add_payment_method_flow);
      sKeys.put("layout/activity_history_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_history);
      sKeys.put("layout/activity_manage_coupons_flow_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_manage_coupons_flow);
      sKeys.put("layout/activity_manage_favourites_flow_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_manage_favourites_flow);
      sKeys.put("layout/activity_manage_payment_methods_flow_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_manage_payment_methods_flow);
      sKeys.put("layout/activity_onboarding_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_onboarding);
      sKeys.put("layout/activity_profile_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_profile);
      sKeys.put("layout/activity_questions_flow_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_questions_flow);
      sKeys.put("layout/activity_settings_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_settings);
      sKeys.put("layout/activity_tips_0", com.sixfiveninetaxis.passengerapp.R.layout.activity_tips);
      sKeys.put("layout/cancellation_reason_item_cell_layout_0", com.sixfiveninetaxis.passengerapp.R.layout.cancellation_reason_item_cell_layout);
      sKeys.put("layout/cancellation_reason_with_text_item_cell_layout_0", com.sixfiveninetaxis.passengerapp.R.layout.cancellation_reason_with_text_item_cell_layout);
      sKeys.put("layout/fragment_account_switch_bottom_sheet_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_account_switch_bottom_sheet);
      sKeys.put("layout/fragment_cancellation_reason_list_bottom_sheet_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_cancellation_reason_list_bottom_sheet);
      sKeys.put("layout/fragment_confirm_favourite_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_confirm_favourite);
      sKeys.put("layout/fragment_edit_favourite_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_edit_favourite);
      sKeys.put("layout/fragment_edit_names_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_edit_names);
      sKeys.put("layout/fragment_email_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_email);
      sKeys.put("layout/fragment_user_communication_language_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_user_communication_language);
      sKeys.put("layout/fragment_user_profile_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_user_settings_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_user_settings);
      sKeys.put("layout/fragment_web_0", com.sixfiveninetaxis.passengerapp.R.layout.fragment_web);
      sKeys.put("layout/generic_error_0", com.sixfiveninetaxis.passengerapp.R.layout.generic_error);
      sKeys.put("layout/layout_about_list_item_0", com.sixfiveninetaxis.passengerapp.R.layout.layout_about_list_item);
      sKeys.put("layout/layout_address_list_empty_0", com.sixfiveninetaxis.passengerapp.R.layout.layout_address_list_empty);
      sKeys.put("layout/layout_bottom_sheet_confirm_0", com.sixfiveninetaxis.passengerapp.R.layout.layout_bottom_sheet_confirm);
      sKeys.put("layout/list_item_communication_language_cell_layout_0", com.sixfiveninetaxis.passengerapp.R.layout.list_item_communication_language_cell_layout);
      sKeys.put("layout/list_item_favourite_action_0", com.sixfiveninetaxis.passengerapp.R.layout.list_item_favourite_action);
      sKeys.put("layout/list_item_favourite_item_0", com.sixfiveninetaxis.passengerapp.R.layout.list_item_favourite_item);
      // This is the last entry, matching local number 32. The key order here follows the same
      // alphabetical order as the constants, which makes the two tables easy to compare line by
      // line.
      sKeys.put("layout/list_item_selectable_bottom_sheet_0", com.sixfiveninetaxis.passengerapp.R.layout.list_item_selectable_bottom_sheet);
    }
  }
}
