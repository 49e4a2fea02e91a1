package com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.BaseBannerFragment
import profile.communicationlanguage.CommunicationLanguageAdapter
import profile.communicationlanguage.UserCommunicationLanguageViewModel

/**
 * The screen where the passenger picks the language the app's messages reach them in: the list of
 * languages the view model loads. [menuItem] is the save action; the view model observer enables
 * it while a change can be saved.
 */
class UserCommunicationLanguageFragment :
    BaseBannerFragment<UserCommunicationLanguageViewModel>(UserCommunicationLanguageViewModel::class.java) {

    @JvmField
    var menuItem: MenuItem? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val adapter = CommunicationLanguageAdapter { viewModel.languagesLiveData.value ?: listOf() }
        viewModel.languagesLiveData.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, so the list shows the language saved last.
        viewModel.fetchLanguages()
    }
}
