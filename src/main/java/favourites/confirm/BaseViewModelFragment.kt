/*
 * Hosts the confirm-favourite screen: it inflates the data-bound layout, binds it to the view
 * model, and forwards toolbar navigation, the save item and name typing to that view model. It
 * observes saveEnabled to toggle the save item, and saveSuccessEvent to hand a saved outcome back
 * to the opener as a fragment result. Each resume asks the view model to refresh.
 */
package favourites.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.di3.BaseBannerFragment
import app.util.TextWatcherAdapter
import com.sixfiveninetaxis.passengerapp.R
import databinding.ConfirmFavouriteBinding

abstract class BaseViewModelFragment<T : ConfirmFavouriteViewModel>(viewModelClass: Class<T>) : BaseBannerFragment<T>(viewModelClass) {

    companion object {
        const val DEFAULT_FLAG = 0

        /** Fragment result key under which the screen reports whether the favourite was saved. */
        const val RESULT_KEY = "confirm_favourite_result"
        /**
         * Boolean key inside the result bundle; closePayload stores the saved flag under it.
         */
        const val RESULT_SAVED = "saved"
    }

    /** Reports the screen's outcome to whoever opened it, as the fragment result [RESULT_KEY]. */
    fun closePayload(saved: Boolean) {
        parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle().apply { putBoolean(RESULT_SAVED, saved) })
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmFavouriteBinding

    val nameWatcher: TextWatcherAdapter = FavouriteNameWatcher()

    /**
     * Banners attach to the activity's content view, not this fragment's layout, and the result is
     * null while the fragment has no activity.
     */
    override fun getBannerParentView(): View? = activity?.window?.decorView?.findViewById(android.R.id.content)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_favourite, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { viewModel.requestDismiss() }
        binding.toolbar.inflateMenu(R.menu.menu_confirm_favourite_fragment)
        binding.toolbar.setOnMenuItemClickListener {
            // Only the save item is consumed; any other item returns false so default handling
            // applies.
            if (it.itemId == R.id.menu_item_save) {
                viewModel.saveFavourite()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
        binding.nameField.addTextChangedListener(nameWatcher)

        viewModel.saveEnabled.observe(viewLifecycleOwner, Observer {
            binding.toolbar.menu.findItem(R.id.menu_item_save)?.apply {
                isEnabled = it
            }
        })

        // The event's content is never read; each emission closes with saved = true.
        viewModel.saveSuccessEvent.observe(viewLifecycleOwner, Observer {
            closePayload(true)
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    private inner class FavouriteNameWatcher : TextWatcherAdapter() {
        /**
         * Runs on every text change, so the error and save state follow the name as it is typed.
         */
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            viewModel.validateName(text.toString())
        }
    }
}
