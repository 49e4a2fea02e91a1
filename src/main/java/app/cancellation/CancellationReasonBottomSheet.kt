/*
 * Base bottom sheet that inflates a data-bound list layout, binds it to its view model and shows
 * cancellation reasons through an adapter fed from the view model's list. On view creation it
 * wires the binding, starts observing the view model's state and triggers the first load. Each
 * resume refreshes the view model, and cancelling the sheet asks the view model to dismiss.
 */
package app.cancellation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BottomSheetBinding
import app.di3.BaseViewModelSheet
import com.sixfiveninetaxis.passengerapp.R

abstract class CancellationReasonBottomSheet<T : CancellationReasonListViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelSheet<T>(viewModelClass) {

    lateinit var binding: BottomSheetBinding
    lateinit var adapter: CancellationReasonAdapter

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_cancellation_reason_list_bottom_sheet,
            container,
            false
        )
        binding = viewDataBinding as BottomSheetBinding
        // The adapter gets a bound property reference to the view model's list rather than a
        // copied list.
        adapter = CancellationReasonAdapter(getViewModel()::cancellationReasons)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(getViewModel())
        binding.recyclerView.setAdapter(adapter)

        observeConfirmDialog(getViewModel().state)
        getViewModel().load()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }
}
