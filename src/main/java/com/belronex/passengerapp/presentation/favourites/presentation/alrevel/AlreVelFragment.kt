/*
 * Edit screen for one existing favourite in the manage flow. It binds its own AlreVelViewModel and
 * the activity-scoped ManageFavouritesViewModel to one layout. It registers observers that turn
 * validation, completion and error LiveData into a field error or navigation, then seeds the edit
 * model from the favourite passed as a navigation argument. A text watcher validates the name on
 * every change and drives the same isSaveFailed flag that shows the name error. Save and delete go
 * through the edit model, and each resume asks it to refresh.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.alrevel

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.FragmentEditFavouriteBinding
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import favouriteedit.BaseAlreVelFragment
import alrevel.AlreVelFragmentArgs
import alrevel.AlreVelViewModel
import alrevel.DeleteConfirmHandler
import favouritesui.ManageFavouritesViewModel as ManageFavouritesFlowViewModel
import app.result.Result
import app.ui.getAppString
import textwatch.SimpleTextWatcher

class AlreVelFragment : BaseAlreVelFragment<AlreVelViewModel>(AlreVelViewModel::class.java) {

    lateinit var binding: FragmentEditFavouriteBinding

    /**
     * Scoped to the hosting activity, so the selected favourite posted below is visible to any
     * other fragment of that activity that requests the same model.
     */
    val favouriteState by activityViewModels<ManageFavouritesFlowViewModel>()

    fun getEditViewModel(): ManageFavouritesFlowViewModel {
        return favouriteState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_favourite, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The binding variable names are crossed relative to the getters: getViewModel() fills
        // editViewModel, and getEditViewModel() fills viewModel.
        binding.setEditViewModel(getViewModel())
        binding.setViewModel(getEditViewModel())

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbar.inflateMenu(R.menu.menu_edit_favourite_fragment)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.getHelp -> {
                    findNavController().navigate(R.id.help_fragment)
                    true
                }
                else -> false
            }
        }

        binding.nameInput.addTextChangedListener(textWatcher)

        getViewModel().isSaveFailed.observe(viewLifecycleOwner, {
            if (it) {
                // The "30" is a fixed format argument for the error string; it is not taken from
                // the validator.
                binding.nameInput.error = getString(R.string.favourite_detail_screen_name_error, "30")
            } else {
                binding.nameInput.error = null
            }
        })

        getViewModel().completionResult.observe(viewLifecycleOwner, {
            // Each completion value becomes the type argument of the confirmation screen.
            findNavController().navigate(R.id.favourite_confirmation_screen, FavouriteConfirmationFragmentArgs(type = it).toBundle())
        })

        getViewModel().errorEvent.observe(viewLifecycleOwner, {
            val bundle = FavouriteActionFailureFragmentArgs(it).toBundle()
            findNavController().navigate(R.id.favourite_action_failure_screen, bundle)
        })

        // The emitted value is not read. Whenever isSaveEnabled emits while the current
        // destination's graph node is a fragment destination for this class, the save button label
        // is reset to the default text.
        getViewModel().isSaveEnabled.observe(viewLifecycleOwner, {
            findNavController().currentDestination
                ?.let { findNavController().graph.findNode(it.id) }
                ?.let {
                    if (it is FragmentNavigator.Destination) {
                        if (it.className == (javaClass.name)) {
                            binding.saveButton.text = getString(R.string.button_save_default)
                        }
                    }
                }
        })

        binding.deleteButton.setOnClickListener {
            getViewModel().delete()
        }
        // Replaced on every view creation, so the handler always holds the current fragment
        // instance.
        getViewModel().onDeleteConfirmed = DeleteConfirmHandler(this)
        binding.saveButton.setOnClickListener {
            getViewModel().saveFavourite()
        }

        val args by navArgs<AlreVelFragmentArgs>()
        // Initial screen state for the favourite being edited
        getViewModel().let {
            // The index goes back to 0 each time the view is created, not only on the first visit.
            it.setIndex(DEFAULT_INDEX)
            it.favourite = args.favourite
            it.typedName.postValue(args.favourite.name)
            it.isSaveFailed.postValue(false)
            it.isLoading.postValue(false)
            it.addressLiveData.postValue(args.favourite.address.description)
            it.nameLiveData.postValue(
                when (args.favourite.type) {
                    DomainFavouriteType.HOME -> it.getAppString(R.string.favourite_edit_screen_title_home)
                    DomainFavouriteType.WORK -> it.getAppString(R.string.favourite_edit_screen_title_work)
                    DomainFavouriteType.CUSTOM -> it.getAppString(R.string.favourite_edit_screen_title_custom)
                }
            )
            // HOME and WORK start with save disabled and isDeleting true. CUSTOM starts the
            // opposite way.
            when (args.favourite.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> {
                    it.isSaveEnabled.postValue(false)
                    it.isDeleting.postValue(true)
                }
                DomainFavouriteType.CUSTOM -> {
                    it.isSaveEnabled.postValue(true)
                    it.isDeleting.postValue(false)
                }
            }
            // Published on the activity-scoped model so other screens of the flow can read which
            // favourite is being edited.
            getEditViewModel().selectedFavourite.postValue(args.favourite)
        }
        return binding.root
    }

    /**
     * Runs every time the fragment resumes, not only after its view is first created.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreateView attaches it
     * to the name input. A failed validation sets both isLoading and isSaveFailed to true, which
     * makes the isSaveFailed observer show the name error; a success clears both. A null s reaches
     * the validator as the text "null", because Kotlin's toString() on a null value returns that.
     */
    private val textWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            getViewModel().let {
                when (it.nameValidator.validate(s.toString())) {
                    is Result.Success -> {
                        it.isLoading.postValue(false)
                        it.isSaveFailed.postValue(false)
                    }
                    is Result.Failure -> {
                        it.isLoading.postValue(true)
                        it.isSaveFailed.postValue(true)
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
