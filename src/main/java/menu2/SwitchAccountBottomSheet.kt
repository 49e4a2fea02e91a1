package menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentAccountSwitchBottomSheetBinding
import app.di3.BaseViewModelSheet
import app.di3.ClickListener
import com.sixfiveninetaxis.passengerapp.R

class SwitchAccountBottomSheet : BaseViewModelSheet<MenuViewModel>(MenuViewModel::class.java) {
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
        }

        // The inflate call passes false, so the root is returned unattached for the fragment host
        // to add.
        return binding.root
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
