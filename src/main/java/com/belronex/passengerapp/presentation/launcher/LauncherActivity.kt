/*
 * Launcher screen that notifies its LauncherViewModel on every resume, after the base class has
 * resumed.
 */
package com.belronex.passengerapp.presentation.launcher

import launcher.LauncherBaseActivity
import launcher.LauncherViewModel

class LauncherActivity : LauncherBaseActivity<LauncherViewModel>(LauncherViewModel::class.java) {

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }
}
