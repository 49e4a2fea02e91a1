/*
 * Shows the user settings screen from a data-bound layout with a favourites list in its recycler
 * view. onCreateView binds the view model to the layout and builds the adapter, which reads the
 * view model's favourites on demand. onResume asks the view model to refresh each time the screen
 * comes back.
 */
package com.belronex.passengerapp.presentation.settings.presentation.usersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di3.ClickListener
import bindings.FragmentUserSettingsBinding
import com.sixfiveninetaxis.passengerapp.R
import favourites.FavouritesAdapter
import usersettings.UserSettingsViewModel
import usersettings.ViewModelFragment

class UserSettingsFragment : ViewModelFragment<UserSettingsViewModel>(UserSettingsViewModel::class.java) {
    private lateinit var binding: FragmentUserSettingsBinding
    private lateinit var favouritesAdapter: FavouritesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_settings, container, false)
        // The adapter pulls the current favourites through this lambda, getting an empty list
        // while none is set.
        favouritesAdapter = FavouritesAdapter { viewModel.favouritesList.value ?: listOf() }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(ClickListener(this))
        binding.recyclerView.adapter = favouritesAdapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
