/*
 * Shows the history list with Compose and changes the window's status bar while the fragment is
 * started. onCreateView publishes the screen on the view model before it builds the ComposeView.
 * onStart sets the status bar to the grey7 colour, and onStop asks the host activity to recompute
 * its theme.
 */
package com.belronex.passengerapp.presentation.history.presentation.historylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di3.BaseViewModelActivity as BaseActivity
import com.sixfiveninetaxis.passengerapp.R
import historylist.BaseHistoryListFragment
import app.history.HistoryViewModel as HistoryListViewModel
import app.history.composable.HistoryScreen

class HistoryListFragment(
) : BaseHistoryListFragment(HistoryListViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.publishScreen()
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryScreen(viewModel)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.window?.apply {
            statusBarColor = requireActivity().getColor(R.color.grey7)
        }
    }

    override fun onStop() {
        (activity as BaseActivity<*>).computeTheme()
        super.onStop()
    }
}
