package com.belronex.passengerapp.presentation.profile.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.InjectedActivity
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.sixfiveninetaxis.passengerapp.R
import profileui.ProfileViewModel

/**
 * Hosts the profile screens (profile, names, e-mail, communication language). The profile comes
 * first; the names, e-mail and language screens are shown over it in the same container. Its
 * view model hands the params it was opened with to the profile coordinator, which (already in
 * this activity) opens nothing more.
 */
class ProfileActivity : InjectedActivity<ProfileViewModel>(ProfileViewModel::class.java) {

    override fun inject(component: Any) =
        (component as BaseActivityComponent).injectProfileActivity(this)

    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { fragmentComponent(fragment) as BaseScreenComponent }
        when (fragment) {
            is UserProfileFragment -> injector.injectUserProfileFragment(fragment)
            is EditNamesFragment -> injector.injectEditNamesFragment(fragment)
            is EmailFragment -> injector.injectEmailFragment(fragment)
            is UserCommunicationLanguageFragment -> injector.injectUserCommunicationLanguageFragment(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, UserProfileFragment()).commit()
        }
        // Starts the flow once; a recreated activity keeps the screens it had.
        viewModel.refresh()
    }
}
