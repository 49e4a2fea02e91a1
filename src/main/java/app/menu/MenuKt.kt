/*
 * Shows a bottom-drawer menu over the screen content passed in, driven by a view model's LiveData.
 * Menu observes the open flag, the toolbar model and the item list, and opens or closes the drawer
 * whenever the flag changes. MenuContent stacks a handle, the profile details, a divider and a
 * scrolling list of items. MenuItem draws each visible item, and MenuHeader draws its icon with a
 * badge.
 */
package app.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cell.DetailContent
import app.cell.DrawerHandle
import app.cell.IconView as MenuItemIcon
import app.cell.listItem
import app.cell.simpleCell
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.MenuItemModel
import menu2.MenuViewModel
import ui.model.BadgeModel
import ui.model.ToolbarModel
import icon.IconModel
import com.sixfiveninetaxis.passengerapp.R

@Composable
fun Menu(
    menuModel: MenuViewModel,
    layoutContent: @Composable() () -> Unit
) {
    // These initial values are used until each LiveData emits, so the drawer starts closed with an
    // empty toolbar model and no items.
    val isMenuOpen by menuModel.menuOpen.observeAsState(initial = false)
    val toolbarModel by menuModel.toolbarState.observeAsState(initial = ToolbarModel())
    val menuItems by menuModel.menuItemsLiveData.observeAsState(initial = emptyList())
    val drawerState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)

    // The effect restarts whenever isMenuOpen changes, and the restart cancels the previous run
    // and its child launch. A flag flipped mid-animation therefore ends on the latest value.
    LaunchedEffect(isMenuOpen) {
        if (isMenuOpen) launch(Dispatchers.Main) { drawerState.expand() } else launch(Dispatchers.Main) { drawerState.close() }
    }

    // With gestures disabled the user cannot swipe the drawer, so it moves only when the view
    // model's menuOpen value changes.
    BottomDrawer(
        drawerState = drawerState,
        gesturesEnabled = false,
        drawerElevation = 0.dp,
        drawerContent = {
            MenuContent(toolbarModel = toolbarModel, menuItems = menuItems, menuModel::onProfileItemSelected)
        },
        content = {
            layoutContent()
        }
    )
}

@Composable
private fun MenuContent(
    toolbarModel: ToolbarModel,
    menuItems: List<MenuItemModel>,
    onProfileItemSelected: () -> Unit
) {
    // The column fills the drawer, and its children are placed top to bottom with no scrolling at
    // this level.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DrawerHandle()
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xsmall)))
        DetailContent(model = toolbarModel, { onProfileItemSelected() })
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))
        Divider(
            color = LocalColors.current.onBackground, modifier = Modifier.padding(
                start = AppDimens.dimen22,
                end = AppDimens.dimen22
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xxsmall)))
        // Only this inner column scrolls, so the handle, profile details and divider stay fixed
        // while a long item list moves beneath them.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            menuItems.forEach { item -> MenuItem(item) }
        }
    }
}

@Composable
fun MenuItem(model: MenuItemModel) {
    // A hidden item emits nothing, so it takes no space and cannot be clicked.
    if (model.isVisible) {
        listItem(
            modifier = Modifier.padding(start = AppDimens.dimen22, end = AppDimens.dimen22),
            leading = {
                MenuHeader(it.padding(end = AppDimens.iconEndPadding), model.icon, model.badge)
            },
            content = {
                Text(
                    text = model.text,
                    modifier = it,
                    color = LocalColors.current.onPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.titleStyle
                )
            },
            minHeight = AppDimens.cellHeight,
            onClick = model.onClick
        )
    }
}

/**
 * Wraps the item icon in a simpleCell with the badge, tinted with the theme's primary color and
 * padded on the top, end and bottom.
 */
@Composable
private fun MenuHeader(modifier: Modifier, icon: IconModel, badge: BadgeModel) {
    simpleCell(
        modifier,
        Modifier.padding(
            top = AppDimens.dimen08,
            end = AppDimens.dimen08,
            bottom = AppDimens.dimen08
        ), LocalColors.current.primary, badge,
        icon = {
            // the icon is decorative, so it is hidden from accessibility services
            MenuItemIcon(
                modifier = Modifier.clearAndSetSemantics { },
                icon = icon.copy(size = AppDimens.iconSize),
                tint = LocalColors.current.onPrimary
            )
        }
    )
}
