package com.belronex.booking.presentation.pairing.infoselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.databinding.FragmentPairingInfoSelectionBinding
import app.fare2.InlineErrorBinding
import booking.presentation.SharedViewModelFragment
import com.google.android.material.textfield.TextInputLayout
import com.sixfiveninetaxis.passengerapp.booking.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairing.PairingInfoSelectionViewModel
import pairing.PairingInfoSuggestionsAdapter
import pairing.search

/**
 * "Find the taxi" step of a street-hail pairing: the user types the taxi's plate or number,
 * searches, and picks the taxi from the suggestions, over PairingInfoSelectionViewModel.
 */
internal class PairingInfoSelectionFragment :
    SharedViewModelFragment<PairingInfoSelectionViewModel>(PairingInfoSelectionViewModel::class.java) {

    // A full page with its own toolbar and a text input.
    override val isFullScreen: Boolean
        get() = true

    override val isSoftKeyboardHandled: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is discarded; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentPairingInfoSelectionBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pairing_info_selection, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root

        val filterLayout = ViewCompat.requireViewById<TextInputLayout>(root, R.id.pairing_info_selection_filter_layout)
        val searchButton = ViewCompat.requireViewById<Button>(root, R.id.pairing_info_selection_search)
        val progress = ViewCompat.requireViewById<ProgressBar>(root, R.id.pairing_info_selection_progress)
        val emptyText = ViewCompat.requireViewById<TextView>(root, R.id.pairing_info_selection_empty)

        // The adapter reads the items last posted on every bind.
        val adapter = PairingInfoSuggestionsAdapter { viewModel.pairingItems.value.orEmpty() }
        ViewCompat.requireViewById<RecyclerView>(root, R.id.pairing_info_selection_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        ViewCompat.requireViewById<Toolbar>(root, R.id.pairing_info_selection_toolbar)
            .setNavigationOnClickListener { viewModel.requestDismiss() }
        ViewCompat.requireViewById<EditText>(root, R.id.pairing_info_selection_filter)
            .doAfterTextChanged { viewModel.filterText.value = it?.toString() }
        searchButton.setOnClickListener {
            // Loading is shown before the request; the search ends it with its result.
            viewModel.setLoadingState(2)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.search()
            }
        }

        viewModel.isConfirmEnabled.observe(viewLifecycleOwner) { searchButton.isEnabled = it == true }
        viewModel.isSearching.observe(viewLifecycleOwner) { progress.isVisible = it == true }
        viewModel.statusMessage.observe(viewLifecycleOwner) { InlineErrorBinding.bindInlineError(filterLayout, it) }
        viewModel.emptyState.observe(viewLifecycleOwner) { state ->
            emptyText.text = state.text
            emptyText.setCompoundDrawablesWithIntrinsicBounds(null, state.imageDrawableResid, null, null)
        }
        viewModel.pairingItems.observe(viewLifecycleOwner) { items ->
            adapter.notifyDataSetChanged()
            // The empty state stands in for a search that found no taxi.
            emptyText.isVisible = items.isEmpty()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Tracks the search screen as viewed.
        viewModel.refresh()
    }
}
