package com.belronex.booking.presentation.favourites.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.cell.ItemList
import app.di3.BaseViewModelSheet
import app.di3.showErrorDialog
import app.favourite.FavouriteActionsSheetArgs
import app.favourite.FavouriteActionsViewModel
import app.theme.AppTheme

/**
 * Sheet with the edit and delete actions of the favourite passed in the "favourite" argument.
 */
class FavouriteActionsBottomSheetFragment :
    BaseViewModelSheet<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    /**
     * The view model comes from the activity's store, so the screen below the sheet that observes
     * its dismissEvents sees the same instance.
     */
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewModel = getViewModel()
        viewModel.selectedFavourite = FavouriteActionsSheetArgs.fromBundle(requireArguments()).favourite
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { context?.showErrorDialog(it) }
        }
        return ComposeView(requireContext()).apply {
            setContent { AppTheme { ItemList(list = viewModel.actions()) } }
        }
    }
}
