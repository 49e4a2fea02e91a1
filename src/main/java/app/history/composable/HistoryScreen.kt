package app.history.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.history.HistoryViewModel
import historylist.page.HistoryListPageViewModel

/**
 * The ride history: toolbar, one tab per page (active, upcoming, past rides) and the rides of the
 * selected page. A page fetches its rides again each time it is shown.
 */
@Composable
fun HistoryScreen(viewModel: HistoryViewModel) {
    val toolbar by viewModel.screenState.observeAsState()
    val tabs by viewModel.tabsState.observeAsState(emptyList())
    val selected by viewModel.selectedTabIndex.observeAsState(0)

    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            toolbar?.toolbarNavigationIconModel?.let { icon ->
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Icon(painter = painterResource(icon.drawableRes), contentDescription = null)
                }
            }
            Text(text = toolbar?.title.orEmpty())
        }
        if (tabs.isNotEmpty()) {
            val index = selected.coerceIn(0, tabs.size - 1)
            TabRow(selectedTabIndex = index) {
                tabs.forEachIndexed { i, tab ->
                    Tab(
                        selected = i == index,
                        onClick = { viewModel.setSelectedTabIndex(i) },
                        text = { Text(tab.title) }
                    )
                }
            }
            HistoryPage(tabs[index].content)
        }
    }
}

@Composable
private fun HistoryPage(page: HistoryListPageViewModel) {
    // The first page is asked for again each time the page is shown (a ride may have changed since);
    // HistoryPageScreen asks for the next ones when the list's end is reached.
    LaunchedEffect(page) { page.fetchHistory(fromStart = true) }
    HistoryPageScreen(viewModel = page, onContentLoaded = {})
}
