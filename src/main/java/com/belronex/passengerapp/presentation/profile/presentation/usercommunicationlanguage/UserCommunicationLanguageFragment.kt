/*
 * Builds the communication language screen in code: a vertical layout with a toolbar set as the
 * activity's action bar, above a list. The list's adapter reads the view model's current languages
 * and redraws whenever that LiveData changes, and onResume asks the view model to fetch them
 * again. The save item is added to the options menu with its enabled state taken from the view
 * model at that moment. Selecting the item asks the view model to save.
 */
package com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.BaseBannerFragment
import app.di3.ViewModelObserver
import com.sixfiveninetaxis.passengerapp.R
import profile.communicationlanguage.CommunicationLanguageAdapter
import profile.communicationlanguage.UserCommunicationLanguageViewModel

/**
 * The screen where the passenger picks the language the app's messages reach them in: the list of
 * languages the view model loads. [menuItem] is the save action in the screen's toolbar; the view
 * model observer enables it while a change can be saved.
 */
class UserCommunicationLanguageFragment :
    BaseBannerFragment<UserCommunicationLanguageViewModel>(UserCommunicationLanguageViewModel::class.java) {

    @JvmField
    var menuItem: MenuItem? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter gets a lambda rather than a list, so each read sees the LiveData's latest
        // value, or an empty list before the first load.
        val adapter = CommunicationLanguageAdapter { viewModel.languagesLiveData.value ?: listOf() }
        // The emitted value is ignored; on each change the whole list is redrawn from the lambda
        // above.
        viewModel.languagesLiveData.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.isSaveEnabledLiveData.observe(viewLifecycleOwner, ViewModelObserver(this))
        val toolbar = Toolbar(requireContext())
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The enabled state is read once when the menu is built; a null value counts as disabled.
        menuItem = menu.add(Menu.NONE, R.id.menu_communication_language_save, Menu.NONE, R.string.communication_language_screen_button_save)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setEnabled(viewModel.isSaveEnabledLiveData.value == true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.menu_communication_language_save) {
            viewModel.onRequestSaveCommunicationLanguage()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, so the list shows the language saved last.
        viewModel.fetchLanguages()
    }
}
