/*
 * Builds the user profile screen from a data-bound layout and sets its toolbar as the action bar
 * when the host is an ActivityHolder. The toolbar, name, email and phone rows each get a
 * UserProfileClickListener that differs only in the integer passed, from 0 to 3. Profile data is
 * observed through UserProfileObserver and screen state through ViewModelObserver, both tied to
 * the view lifecycle. onResume asks the view model to refresh.
 */
package com.belronex.passengerapp.presentation.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di3.ViewModelObserver
import app.profile.UserProfileObserver
import app.profile.userprofile.UserProfileBaseFragment
import app.profile.userprofile.UserProfileClickListener
import app.profile.userprofile.UserProfileViewModel
import app.activity.ActivityHolder
import com.belronex.passengerapp.databinding.UserProfileBinding
import com.sixfiveninetaxis.passengerapp.R
import java.util.Objects

class UserProfileFragment : UserProfileBaseFragment<UserProfileViewModel>(UserProfileViewModel::class.java) {
  companion object {
    const val DEFAULT_VALUE = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    val binding = DataBindingUtil.inflate<UserProfileBinding>(
      inflater,
      R.layout.fragment_user_profile,
      container, false
    )

    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel

    val activity = activity
    if (activity is ActivityHolder) {
      activity.setSupportActionBar(binding.toolbar)
    }

    binding.apply {
      toolbar.setNavigationOnClickListener(UserProfileClickListener(this@UserProfileFragment, 0))
      nameItem.setOnClickListener(UserProfileClickListener(this@UserProfileFragment, 1))
      // Inside apply, this is the binding, so the observer receives both the binding and the
      // fragment.
      viewModel.profile.observe(viewLifecycleOwner, UserProfileObserver(this, this@UserProfileFragment))
      emailItem.setOnClickListener(UserProfileClickListener(this@UserProfileFragment, 2))
      phoneItem.setOnClickListener(UserProfileClickListener(this@UserProfileFragment, 3))
    }

    viewModel.apply {
      state.observe(viewLifecycleOwner, ViewModelObserver(this@UserProfileFragment))
      Objects.requireNonNull(this)
    }

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the profile is requested again each time the screen returns to the
    // foreground.
    viewModel.refresh()
  }
}
