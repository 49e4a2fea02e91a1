/*
 * One click listener class serves nine kinds of target. Each constructor stores a kind code with
 * its target, and onClick switches on the code, casts the target back and runs the matching
 * action. Kinds 0, 1 and 7 invoke a stored callback. Kinds 2, 4, 5 and 6 call a close or
 * navigate-back callback on the fragment's view model. Kind 3 handles account switching from a
 * menu sheet, and kind 8 triggers the web fragment's back handling. Code and target must stay
 * paired, since a mismatch fails with ClassCastException.
 */
package app.di3;

import android.view.View;

import app.account.DomainAccount;
import app.ui.ViewState;
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment;
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment;
import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment;
import com.belronex.passengerapp.presentation.web.WebFragment;
import app.event.Event;
import favourites.confirm.BaseViewModelFragment;
import favourites.confirm.ConfirmFavouriteViewModel;
import listitems.ActionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import menu2.MenuClosedEvent;
import menu2.MenuViewModel;
import menu2.SwitchAccountBottomSheet;
import menu2.SwitchAccountFromMenuSuspendLambda;
import profile.communicationlanguage.UserCommunicationLanguageViewModel;
import app.profile.names.EditNamesViewModel;
import favouritessettings.FavouritesSettingsViewModel;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only the constructors set it, to a value from 0 through 8.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; its type depends on kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((ViewState) this.target).onClick.invoke();
                return;
            }
            // Kind 1 treats the target itself as the callback; a null target fails the Intrinsics
            // check with NullPointerException.
            case 1: {
                Function0 onAction = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onAction, "$onAction");
                onAction.invoke();
                return;
            }
            case 2: {
                final BaseViewModelFragment baseFragment = (BaseViewModelFragment) this.target;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Kind 2 invokes the confirm-favourite view model's onClose callback.
                Function0<Unit> action2 = ((ConfirmFavouriteViewModel) ((BaseBannerFragment) baseFragment).getViewModel()).onClose;
                action2.invoke();
                return;
            }
            case 3: {
                final SwitchAccountBottomSheet sheet = (SwitchAccountBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                MenuViewModel viewModel = sheet.getViewModel();
                // postValue delivers the event to observers on the main thread, so they receive it
                // asynchronously.
                viewModel.goToMenuEvent.postValue(new Event<>(MenuClosedEvent.INSTANCE));
                DomainAccount domainAccount = viewModel.currentAccount;
                // Without a current account, the click only dismisses the sheet and posts the
                // event. Otherwise the switch runs as a coroutine on the IO dispatcher in the view
                // model's scope, so it is cancelled when that view model is cleared.
                if (domainAccount != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SwitchAccountFromMenuSuspendLambda(domainAccount, viewModel, null));
                }
                return;
            }
            case 4: {
                final UserCommunicationLanguageFragment fragment = (UserCommunicationLanguageFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Function0<Unit> action8 = ((UserCommunicationLanguageViewModel) ((BaseBannerFragment) fragment).getViewModel()).onNavigateBack;
                action8.invoke();
                return;
            }
            case 5: {
                final EditNamesFragment fragment = (EditNamesFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((EditNamesViewModel) ((BaseBannerFragment) fragment).getViewModel()).onNavigateBack.invoke();
                return;
            }
            case 6: {
                final UserSettingsFragment fragment = (UserSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((FavouritesSettingsViewModel) ((BaseBannerFragment) fragment).getViewModel()).onNavigateBack.invoke();
                return;
            }
            case 7: {
                final ActionItem item = (ActionItem) this.target;
                Intrinsics.checkNotNullParameter(item, "$item");
                Function0<Unit> action6 = item.onClick;
                // If the item has no onClick callback, the click does nothing.
                if (action6 != null) {
                    action6.invoke();
                }
                return;
            }
            // Reached only for kind 8, the one code not listed, since no constructor sets any
            // other value.
            default: {
                final WebFragment fragment = (WebFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            }
        }
    }

    /**
     * Each constructor fixes the kind for its target type; kinds 4, 5 and 6 all end in the view
     * model's onNavigateBack.
     */
    public ClickListener(UserCommunicationLanguageFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public ClickListener(EditNamesFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    public ClickListener(UserSettingsFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    public ClickListener(WebFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    public ClickListener(ViewState viewState) {
        this.kind = 0;
        this.target = viewState;
    }

    public ClickListener(SwitchAccountBottomSheet sheet) {
        this.kind = 3;
        this.target = sheet;
    }

    public ClickListener(ActionItem item) {
        this.kind = 7;
        this.target = item;
    }

    public ClickListener(BaseViewModelFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public ClickListener(Function0 action) {
        this.kind = 1;
        this.target = action;
    }
}
