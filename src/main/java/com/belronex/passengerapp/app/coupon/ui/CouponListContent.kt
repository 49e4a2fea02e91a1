/*
 * Draws the coupon screen from four LiveData of CouponListViewModel and recomposes when any of
 * them changes. Until the toolbar, input or button state has its first value, that part is left
 * out, and the list starts empty. Nothing here changes state: typing, the toolbar icon and the add
 * button only call the callbacks their models carry, and the screen changes when the view model
 * publishes new state.
 */
package com.belronex.passengerapp.app.coupon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.coupon.list.CouponListViewModel
import app.coupon.list.model.CouponItem
import app.coupon.list.model.HeaderItem

/**
 * The coupon list screen: toolbar, the promo code input with its add button, then the headers and
 * coupons the view model publishes.
 */
@Composable
fun CouponListContent(viewModel: CouponListViewModel) {
    // Without an initial value these read null until the LiveData has been set, which is why the
    // toolbar, input and button are all handled as nullable below.
    val toolbar by viewModel.screenState.observeAsState()
    // With an empty list as the start, the LazyColumn draws nothing rather than needing a null
    // check.
    val items by viewModel.itemsState.observeAsState(emptyList())
    val input by viewModel.inputState.observeAsState()
    val button by viewModel.buttonState.observeAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            // The icon appears only when the toolbar model has one; its onClick is optional, and a
            // null one makes the tap do nothing.
            toolbar?.toolbarNavigationIconModel?.let { icon ->
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Icon(painter = painterResource(icon.drawableRes), contentDescription = null)
                }
            }
            // While the toolbar state is null, or its title is, the title shows as blank.
            Text(text = toolbar?.title.orEmpty())
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The field is controlled: it shows model.value, and typed text reaches only
            // onValueChange, so the text changes on screen only once the view model publishes a
            // new input state. Its weight gives it the row's width left over after the button.
            input?.let { model ->
                TextField(
                    value = model.value.orEmpty(),
                    onValueChange = model.onValueChange,
                    placeholder = { Text(model.hint.orEmpty()) },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
            }
            // While loading, the spinner takes the button's place, so the add action can't be
            // pressed again until loading ends.
            button?.let { model ->
                if (model.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.padding(start = 8.dp))
                } else {
                    Button(onClick = model.onClick, enabled = model.isEnabled, modifier = Modifier.padding(start = 8.dp)) {
                        Text(model.title)
                    }
                }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Headers and coupons draw in list order; any other item type draws nothing.
            items(items) { item ->
                when (item) {
                    is HeaderItem -> Text(text = item.title.text, modifier = Modifier.padding(16.dp))
                    is CouponItem -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(text = item.cell.title.orEmpty())
                        item.cell.subtitle?.let { Text(text = it) }
                    }
                    else -> Unit
                }
            }
        }
    }
}
