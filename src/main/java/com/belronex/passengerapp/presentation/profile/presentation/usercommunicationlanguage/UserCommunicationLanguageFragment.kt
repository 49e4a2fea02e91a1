package com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di3.BaseBannerFragment
import profile.communicationlanguage.UserCommunicationLanguageViewModelImpl

/**
 * The screen where the passenger picks the language the app's messages reach them in. [menuItem]
 * is the save action; the view model observer enables it while a change can be saved.
 */
class UserCommunicationLanguageFragment :
    BaseBannerFragment<UserCommunicationLanguageViewModelImpl>(UserCommunicationLanguageViewModelImpl::class.java) {

    @JvmField
    var menuItem: MenuItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FrameLayout(requireContext())
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
