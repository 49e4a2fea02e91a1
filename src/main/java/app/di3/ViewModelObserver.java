/*
 * One LiveData Observer reacts in one of fourteen ways, chosen by the constructor used, which
 * stores a kind from 0 to 13 and a target. onChanged casts both the target and the incoming value
 * back according to kind. The Event-valued kinds (0, 2, 3, 12 and 13) act only when
 * getContentIfNotHandled returns non-null content: they show or dismiss a dialog helper, open a
 * logout dialog, or load a URL. The Boolean-valued kinds toggle menu items or ask a view model to
 * rebuild a button or menu. Kind 5 writes an address into the current favourite, and kind 4 reacts
 * to an InputFieldModel.
 */
package app.di3;

import android.view.MenuItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.coupon.list.CouponListViewModelImpl;
import app.databinding.ConfirmBinding;
import app.dialog2.OptionsDialog;
import app.event.Event;
import app.favourites.FavouriteAddressFragment;
import app.favourites.FavouriteAddressViewModel;
import app.onboarding.email.OnboardingEmailViewModel;
import app.onboarding.names.OnboardingNameViewModel;
import app.onboarding.step.ContinueAction;
import app.onboarding.step.ViewModel;
import app.profile.userprofile.LoadUserProfileAction;
import app.profile.userprofile.LogoutRequest;
import app.ui.ContextUtilsKt;
import app.ui.ViewModelBase;
import app.ui.ViewState;
import bindings.FragmentWebBinding;
import app.web.LoadUrl;
import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment;
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment;
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment;
import com.belronex.passengerapp.presentation.web.WebFragment;
import com.sixfiveninetaxis.passengerapp.R;

import java.util.Objects;

import menu2.MenuViewModel;
import ui.model.InputFieldModel;
import ui.model.PrimaryButtonModel;

public final class ViewModelObserver
  implements Observer<Object>
{
  /**
   * Picks the branch in onChanged and is fixed by the constructor. Kind 13 has no case of its own
   * and falls to the default branch.
   */
  public final int kind;
  /**
   * Receiver of each update. Its real type depends on kind, and a mismatch would throw
   * ClassCastException in onChanged.
   */
  public final Object target;
  
  public ViewModelObserver(BaseViewModelSheet sheet)
  {
    this.kind = 0;
    this.target = sheet;
  }
  
  public ViewModelObserver(ConfirmBinding confirmBinding)
  {
    this.kind = 1;
    this.target = confirmBinding;
  }
  
  public ViewModelObserver(BaseViewModelFragment fragment)
  {
    this.kind = 2;
    this.target = fragment;
  }
  
  public ViewModelObserver(BaseBannerFragment fragment)
  {
    this.kind = 3;
    this.target = fragment;
  }
  
  public ViewModelObserver(CouponListViewModelImpl viewModel)
  {
    this.kind = 4;
    this.target = viewModel;
  }
  
  public ViewModelObserver(FavouriteAddressFragment fragment)
  {
    this.kind = 5;
    this.target = fragment;
  }
  
  public ViewModelObserver(MenuViewModel viewModel)
  {
    this.kind = 6;
    this.target = viewModel;
  }
  
  public ViewModelObserver(OnboardingEmailViewModel viewModel)
  {
    this.kind = 7;
    this.target = viewModel;
  }
  
  public ViewModelObserver(OnboardingNameViewModel viewModel)
  {
    this.kind = 8;
    this.target = viewModel;
  }
  
  public ViewModelObserver(ViewModel viewModel)
  {
    this.kind = 9;
    this.target = viewModel;
  }
  
  public ViewModelObserver(UserCommunicationLanguageFragment fragment)
  {
    this.kind = 10;
    this.target = fragment;
  }
  
  public ViewModelObserver(EditNamesFragment fragment)
  {
    this.kind = 11;
    this.target = fragment;
  }
  
  public ViewModelObserver(UserProfileFragment fragment)
  {
    this.kind = 12;
    this.target = fragment;
  }
  
  public ViewModelObserver(WebFragment fragment)
  {
    this.kind = 13;
    this.target = fragment;
  }
  
  @Override
  public final void onChanged(Object value)
  {
    switch (this.kind)
    {
    // Reached for kind 13, so the target is a WebFragment and the value is an Event wrapping a
    // LoadUrl.
    default: 
      WebFragment webFragment = (WebFragment)this.target;
      Event urlEvent = (Event)value;
      LoadUrl loadUrl = (LoadUrl)urlEvent.getContentIfNotHandled();
      // Null content means there is nothing to load. Otherwise the URL goes directly to the web
      // view held by the fragment's binding.
      if (loadUrl != null)
      {
        String url = loadUrl.url;
        FragmentWebBinding webBinding = webFragment.binding;
        webBinding.webView.loadUrl(url);
      }
      break;
    case 12: 
      UserProfileFragment profileFragment = (UserProfileFragment)this.target;
      Event logoutEvent = (Event)value;
      // The dialog opens only for non-null content. It gets title, text, logout and cancel string
      // resources, with a LoadUserProfileAction built on the fragment placed next to the logout
      // label.
      if ((LogoutRequest)logoutEvent.getContentIfNotHandled() != null) {
        new OptionsDialog(profileFragment.getContext(), null, Integer.valueOf(R.string.profile_screen_logout_dialog_title), null, Integer.valueOf(R.string.profile_screen_logout_dialog_text), null, Integer.valueOf(R.string.profile_screen_button_logout), new LoadUserProfileAction(profileFragment), null, Integer.valueOf(R.string.dialog_button_cancel), null, null, null, null).show();
      }
      break;
    case 11: 
      EditNamesFragment namesFragment = (EditNamesFragment)this.target;
      Boolean namesEnabled = (Boolean)value;
      // A null Boolean leaves the item unchanged, and so does a menu item that is still null, for
      // example before the menu has been created.
      if (namesEnabled != null)
      {
        boolean namesEnabledValue = namesEnabled.booleanValue();
        MenuItem namesItem = namesFragment.okMenuItem;
        if (namesItem != null) {
          namesItem.setEnabled(namesEnabledValue);
        }
      }
      break;
    case 10: 
      UserCommunicationLanguageFragment languageFragment = (UserCommunicationLanguageFragment)this.target;
      Boolean languageEnabled = (Boolean)value;
      // Same rule as kind 11, applied to the language screen's single menu item.
      if (languageEnabled != null)
      {
        boolean languageEnabledValue = languageEnabled.booleanValue();
        MenuItem languageItem = languageFragment.menuItem;
        if (languageItem != null) {
          languageItem.setEnabled(languageEnabledValue);
        }
      }
      break;
    case 9: 
      ViewModel stepViewModel = (ViewModel)this.target;
      Boolean stepValue = (Boolean)value;
      MutableLiveData continueButton = stepViewModel.continueButton;
      // The observed Boolean is not used. A fresh continue button model is posted each time, with
      // its text taken from the view model's context.
      String continueText = ContextUtilsKt.getAppString(stepViewModel, R.string.continue_button_input);
      Boolean inputValid = stepViewModel.inputValid.getValue();
      // Enablement comes from inputValid, and null counts as false: inputValid null gives a
      // disabled button, and true gives an enabled one.
      boolean enabled = inputValid == null ? Boolean.FALSE : inputValid;
      ContinueAction continueAction = new ContinueAction(stepViewModel);
      continueButton.postValue(new PrimaryButtonModel(continueText, null, false, enabled, true, continueAction));
      break;
    case 8: 
      OnboardingNameViewModel nameViewModel = (OnboardingNameViewModel)this.target;
      Boolean nameValue = (Boolean)value;
      // The observed Boolean is ignored, and each change only makes the view model recompute its
      // continue button.
      nameViewModel.updateContinueButton();
      break;
    case 7: 
      OnboardingEmailViewModel emailViewModel = (OnboardingEmailViewModel)this.target;
      Boolean emailValue = (Boolean)value;
      // As with kind 8, the value is ignored and only triggers a recompute of the save button.
      emailViewModel.updateSaveButton();
      break;
    case 6: 
      MenuViewModel menuViewModel = (MenuViewModel)this.target;
      Boolean menuValue = (Boolean)value;
      // Any Boolean change, whatever its value, rebuilds the whole menu.
      menuViewModel.rebuildMenu();
      break;
    case 5: 
      FavouriteAddressFragment favouriteFragment = (FavouriteAddressFragment)this.target;
      DomainAddress address = (DomainAddress)value;
      FavouriteAddressViewModel favouriteViewModel = (FavouriteAddressViewModel)favouriteFragment.getViewModel();
      // Fails fast with NullPointerException if the fragment has no view model of this type.
      Objects.requireNonNull(favouriteViewModel);
      DomainFavourite favourite = favouriteViewModel.favourite.getValue();
      // With no current favourite, null is posted back. Otherwise the same object, now holding the
      // new address, is reposted so its observers run again.
      if (favourite != null) {
        favourite.setAddress(address);
      }
      favouriteViewModel.favourite.postValue(favourite);
      break;
    case 4: 
      CouponListViewModelImpl couponViewModel = (CouponListViewModelImpl)this.target;
      InputFieldModel inputField = (InputFieldModel)value;
      // The new InputFieldModel is not read here, and the view model refreshes its button from its
      // own state.
      couponViewModel.updateButton();
      break;
    case 3: 
      BaseBannerFragment bannerFragment = (BaseBannerFragment)this.target;
      Event bannerEvent = (Event)value;
      // For non-null content the cancel handler is first rebound to the current view model and the
      // message set. An EmptyLoadingState then dismisses the helper, and any other message shows
      // it.
      DialogMessage bannerMessage = (DialogMessage)bannerEvent.getContentIfNotHandled();
      if (bannerMessage != null)
      {
        ViewModelBase bannerViewModel = bannerFragment.getViewModel();
        bannerFragment.dialogHelper.onCancel = new RequestDismissFunction(bannerViewModel);
        bannerFragment.dialogHelper.setMessage(bannerMessage.titleResId, bannerMessage.text);
        if (bannerMessage instanceof EmptyLoadingState) {
          bannerFragment.dialogHelper.dismiss();
        } else {
          bannerFragment.dialogHelper.show();
        }
      }
      break;
    case 2: 
      BaseViewModelFragment viewModelFragment = (BaseViewModelFragment)this.target;
      Event fragmentEvent = (Event)value;
      // Same flow as the banner case, with a DismissRequestFunction as the cancel handler.
      DialogMessage fragmentMessage = (DialogMessage)fragmentEvent.getContentIfNotHandled();
      if (fragmentMessage != null)
      {
        ViewModelBase fragmentViewModel = viewModelFragment.getViewModel();
        viewModelFragment.dialogHelper.onCancel = new DismissRequestFunction(fragmentViewModel);
        viewModelFragment.dialogHelper.setMessage(fragmentMessage.titleResId, fragmentMessage.text);
        if (fragmentMessage instanceof EmptyLoadingState) {
          viewModelFragment.dialogHelper.dismiss();
        } else {
          viewModelFragment.dialogHelper.show();
        }
      }
      break;
    case 1: 
      ConfirmBinding confirmBinding = (ConfirmBinding)this.target;
      ViewState viewState = (ViewState)value;
      // The click listener is replaced on every new ViewState, so the button's listener is always
      // built from the latest state.
      confirmBinding.setViewState(viewState);
      confirmBinding.confirmButton.setOnClickListener(new ClickListener(viewState));
      break;
    case 0: 
      BaseViewModelSheet sheet = (BaseViewModelSheet)this.target;
      Event sheetEvent = (Event)value;
      // Same flow once more, on the sheet's loadingView with a DismissRequestAction as the cancel
      // handler.
      DialogMessage sheetMessage = (DialogMessage)sheetEvent.getContentIfNotHandled();
      if (sheetMessage != null)
      {
        ViewModelBase sheetViewModel = sheet.getViewModel();
        sheet.loadingView.onCancel = new DismissRequestAction(sheetViewModel);
        sheet.loadingView.setMessage(sheetMessage.titleResId, sheetMessage.text);
        if (sheetMessage instanceof EmptyLoadingState) {
          sheet.loadingView.dismiss();
        } else {
          sheet.loadingView.show();
        }
      }
      break;
    }
  }
}
