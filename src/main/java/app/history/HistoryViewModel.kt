/*
 * Backs the history screen by holding the three booking list page models as tabs and posting
 * toolbar and tab state through LiveData. The tabs property keeps the result of one createTabs
 * call made during construction, so the active-rides label shows activeRides' count at that
 * moment. screenState stays empty until publishScreen is called, and retry requests are forwarded
 * to the injected onRetry.
 */
package app.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.ViewModelBase
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import historylist.page.ActiveBookingsViewModel
import historylist.page.BookingsViewModel
import historylist.page.HistoryListPageViewModel
import historylist.page.UpcomingBookingsViewModel
import icon.IconModel
import tabs.TabItem
import ui.model.ToolbarModel

class HistoryViewModel(
	app:Application,
	val yourRides: BookingsViewModel,
	val upcomingRides: UpcomingBookingsViewModel,
	val activeRides: ActiveBookingsViewModel,
	val onRetry: ()->Unit
) : ViewModelBase(app)
{

	val screenState = MutableLiveData<ToolbarModel>()
	/**
	 * Initialisation order matters: tabs must be set before tabsState, which seeds its value from
	 * it; swapping them would leave tabsState holding null.
	 */
	val tabs: List<TabItem<HistoryListPageViewModel>> = createTabs()
	val tabsState = MutableLiveData<List<TabItem<HistoryListPageViewModel>>>().apply {
		value = tabs
	}
	val selectedIndices = mutableSetOf<Int>()

	/** Index of the tab the screen shows. */
	val selectedTabIndex = MutableLiveData<Int>()

	/** Selects the tab at [index]; posted, so it may be called from any thread. */
	fun setSelectedTabIndex(index: Int) {
		selectedTabIndex.postValue(index)
	}


	fun onRequestRetry() {
		onRetry()
	}

	fun createTabs(): List<TabItem<HistoryListPageViewModel>> =
		listOf(
			TabItem(appendCount(getAppString(R.string.history_tabActiveRides).uppercase(), activeRides.getActiveBookingCount()),activeRides),
			TabItem(appendCount(getAppString(R.string.history_tabUpcomingRides).uppercase(), 0),upcomingRides),
			TabItem(appendCount(getAppString(R.string.history_tabYourRides).uppercase(), 0),yourRides),

		)

	/**
	 * The count is appended only when the text is non-empty and the count is positive, e.g.
	 * ("RIDES", 2) gives "RIDES (2)" while ("RIDES", 0) returns "RIDES" unchanged.
	 */
	fun appendCount(orginal: String, value: Int) =
		when {
			orginal.isEmpty() -> orginal
			value <= 0 -> orginal
			else -> "$orginal ($value)"
		}


	fun publishScreen() {
		screenState.postValue(
			ToolbarModel(
				title = getAppString(R.string.history_screen_title),
				toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left) { requestDismiss() })
		)
	}
}
