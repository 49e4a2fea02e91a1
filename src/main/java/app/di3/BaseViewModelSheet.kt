/*
 * Bottom sheet base that connects a typed ViewModel to the fragment lifecycle. onAttach injects
 * the factory through the host activity. The ViewModel is then built lazily from that factory on
 * the first getViewModel call. The view callbacks use it to observe loading state plus dialog and
 * text events. getViewModel must not run before onAttach, because the lazy block reads the
 * injected factory.
 */
package app.di3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.dialog.LoadingDialog
import app.events.observeDialogEvent
import app.events.observeTextEvent
import app.ui.ViewModelBase
import app.ui.ViewState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class BaseViewModelSheet<T : ViewModelBase>(private val viewModelClass: Class<T>) :
    BottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<T>

    /**
     * Casts the host to BaseViewModelActivity, so any other host activity throws
     * ClassCastException here.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    @JvmField internal var loadingView: LoadingDialog? = null

    /**
     * Built once, on first access; obtainViewModelStore decides whose store holds it, so a given
     * class yields one instance per store.
     */
    private val viewModelLazy: Lazy<T> = lazy {
        ViewModelProvider(obtainViewModelStore(), viewModelFactory).get(viewModelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        loadingView = LoadingDialog(getContext())
        getViewModel().loadingState.observe(viewLifecycleOwner, ViewModelObserver(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().observeDialogEvent(getContext(), this.viewLifecycleOwner)
        getViewModel().observeTextEvent(getContext(), this.viewLifecycleOwner)
    }

    fun getViewModel(): T {
        return viewModelLazy.value
    }

    /**
     * Overriding this to return another store makes the sheet get the ViewModel held there instead
     * of its own.
     */
    open fun obtainViewModelStore(): ViewModelStore {
        return this.viewModelStore
    }

    /**
     * Nothing is registered while the dialog is null or is not a BottomSheetDialog.
     */
    fun observeConfirmDialog(confirmViewModelLiveData: LiveData<ViewState>) {
        (dialog as? BottomSheetDialog)?.setOnShowListener(
            BottomSheetShowListener(
                dialog as BottomSheetDialog,
                this@BaseViewModelSheet,
                confirmViewModelLiveData
            )
        )

    }
}
