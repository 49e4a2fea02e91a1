package menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.account.DomainAccount
import app.databinding.FragmentAccountSwitchBottomSheetBinding
import app.di3.BaseViewModelSheet
import app.di3.ClickListener
import app.event.Event
import app.theme.AppTheme
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import presentation.accountswitch.SwitchAccountContent
import presentation.accountswitch.SwitchAccountStateHolder

class SwitchAccountBottomSheet : BaseViewModelSheet<MenuViewModel>(MenuViewModel::class.java) {
    /**
     * The side menu's view model is the activity's: kept in its store, it is not cleared (its scope,
     * where the switch runs, not cancelled) when the sheet closes.
     */
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAccountSwitchBottomSheetBinding>(
            inflater,
            R.layout.fragment_account_switch_bottom_sheet,
            group,
            false
        ).apply {
            // Binding updates follow the view's lifecycle, not the sheet's, so observers stop when
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // The sheet's own view model, not the binding's getter
            viewModel = this@SwitchAccountBottomSheet.getViewModel()
            // The close button hands clicks to a ClickListener built around this sheet.
            closeButton.setOnClickListener(ClickListener(this@SwitchAccountBottomSheet))
            // The accounts to switch to (MenuViewModel.accountToPick), each drawn as its card
            accountList.setContent {
                AppTheme {
                    val accounts by getViewModel().accountsToPick.observeAsState(emptyList())
                    Column {
                        accounts.forEach { account ->
                            Box(Modifier.clickable { switchTo(account) }) {
                                SwitchAccountContent(SwitchAccountStateHolder(SwitchAccountItem(account.id, null, account.userName, account.name)))
                            }
                        }
                    }
                }
            }
        }

        // The inflate call passes false, so the root is returned unattached for the fragment host
        // to add.
        return binding.root
    }

    /** As the close button does with the current account: closes the sheet and the menu and switches to [account]. */
    private fun switchTo(account: DomainAccount) {
        dismiss()
        val viewModel = getViewModel()
        viewModel.goToMenuEvent.postValue(Event(MenuClosedEvent))
        // The suspend lambda's own class, as ClickListener launches it
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(Dispatchers.IO, block = SwitchAccountFromMenuSuspendLambda(account, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
