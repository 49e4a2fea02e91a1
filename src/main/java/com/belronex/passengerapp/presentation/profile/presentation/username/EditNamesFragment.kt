/*
 * Shows a form for editing the user's name, backed by EditNamesViewModel, with a toolbar menu
 * whose confirm item starts the save. onCreateView inflates the binding and sets the toolbar as
 * the action bar when the host is an ActivityHolder. It also wires navigation clicks and the
 * updateState observer to the view lifecycle, then calls load. onResume calls refresh, so on first
 * display both load and refresh run. Picking the confirm item posts a loading event and dispatches
 * a selection event. It then either saves newName on the io dispatcher or, when newName is null,
 * dispatches a failure event.
 */
package com.belronex.passengerapp.presentation.profile.presentation.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.profile.names.EditNamesViewModel
import app.profile.ViewModelFragment
import app.activity.ActivityHolder
import app.ui.dispatch
import app.di3.ClickListener
import app.di3.EditNameLoadingState
import app.di3.ViewModelObserver
import coroutines.CoroutineDispatchers
import app.event.Event
import analytics.events.UpdateNameFailedEvent
import analytics.events.UpdateNameSelectedEvent
import com.belronex.passengerapp.databinding.EditNamesBinding
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.launch

class EditNamesFragment : ViewModelFragment<EditNamesViewModel>(EditNamesViewModel::class.java) {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Assigned in onCreateView, so reading it before the view exists throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: EditNamesBinding

  @JvmField var okMenuItem: MenuItem? = null

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_edit_names_fragment, menu)
    // This only runs because onCreateView calls setHasOptionsMenu(true).
    okMenuItem = menu.findItem(R.id.menu_edit_names_fragment_ok)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    when (item.itemId) {
      R.id.menu_edit_names_fragment_ok -> {
        viewModel.apply {
          // postValue may be called from any thread, and observers receive the event later on the
          // main thread.
          loadingState.postValue(Event(EditNameLoadingState))
          dispatch(actions, UpdateNameSelectedEvent)
          // Without a name to save nothing is launched and the failure is reported
          newName?.let { name ->
            viewModelScope.launch(CoroutineDispatchers.io) {
              saveName(name)
            }
          } ?: dispatch(actions, UpdateNameFailedEvent)
        }
        // Returning true marks the click as consumed, so it is not passed on to other handlers.
        true
      }
      else -> super.onOptionsItemSelected(item)
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    binding = DataBindingUtil.inflate<EditNamesBinding>(
      inflater,
      R.layout.fragment_edit_names,
      container, false
    )

    // Without this call the fragment gets no options menu callbacks and the confirm item never
    // appears.
    setHasOptionsMenu(true)

    val activity = activity
    if (activity is ActivityHolder) {
      activity.setSupportActionBar(binding.toolbar)
    }

    binding.toolbar.setNavigationOnClickListener(ClickListener(this))

    // Using the view's lifecycle stops bound LiveData from updating a destroyed view when the
    // fragment outlives its view.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel

    viewModel.updateState.observe(viewLifecycleOwner, ViewModelObserver(this))

    viewModel.load()

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    viewModel.refresh()
  }
}
