package com.belronex.passengerapp.presentation.about.presentation

import android.view.View

/**
 * Click handler of the about screen. [kind] selects the action: 0 the toolbar's back arrow, 1 the
 * privacy policy row, 2 the app feedback row, 3 the fleet feedback row.
 */
class AboutClickListener(private val activity: AboutActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.viewModel.onPrivacyPolicyClick()
            2 -> activity.viewModel.onAppFeedbackClick()
            3 -> activity.viewModel.onFleetFeedbackClick()
        }
    }
}
