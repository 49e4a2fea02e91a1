/*
 * Draws a horizontal strip of tappable option cells from a list of OptionCellModel, given directly
 * or observed from LiveData. ModelLiveList unwraps the observed list and hands it to ModelList.
 * ModelList gives each cell an equal share of the width and puts dividers between cells. Each
 * ModelItem is a clickable box holding a ModelCard icon above the model's text label. The card
 * shows as selected whenever the model's badge is visible.
 */
package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.OptionCellModel

@Composable
fun ModelItem(model: OptionCellModel, modifier: Modifier = Modifier) {
    // Clickable is chained after the caller's modifier, so the whole weighted slot from ModelList
    // responds to the tap, padding included.
    Box(
        modifier = modifier.clickable(onClick = model.onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ModelCard(model = model)
            Text(text = model.text, color = LocalColors.current.onSecondary, style = AppTheme.titleStyle)
        }
    }
}

@Composable
fun ModelCard(model: OptionCellModel) {
    // The selected look comes from badge visibility, so a visible badge and a highlighted card
    // always go together.
    OptionCard(
        modifier = Modifier
            .padding(AppDimens.dimen06),
        backgroundColor = MaterialTheme.colors.surface,
        selected = model.badge.isVisible,
    ) {
        Icon(
            painter = painterResource(model.resourceId),
            contentDescription = "",
            modifier = Modifier.size(AppDimens.dimen70),
            tint = LocalColors.current.onPrimary
        )
    }
}

@Composable
fun ModelLiveList(modifier: Modifier = Modifier, liveData: LiveData<List<OptionCellModel>>) {
    val liveList = liveData.observeAsState()
    // While the LiveData has no value yet, the state is null and nothing is drawn.
    liveList.value?.let {
        ModelList(modifier = modifier, models = it)
    }
}

@Composable
fun ModelList(modifier: Modifier = Modifier, models: List<OptionCellModel>) {
    // An empty list draws nothing, and returning here also keeps the weight below from dividing by
    // zero.
    if (models.isEmpty()) return
    // With three models each weight is 1/3. Weights are relative, so the 1dp dividers keep their
    // fixed width and the cells share what is left.
    val weight = 1f / models.size;
    // Equal-width cells separated by vertical dividers as tall as the tallest cell
    Row(
        modifier = modifier.height(IntrinsicSize.Min).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        models.forEachIndexed { index, model ->
            ModelItem(model = model, modifier = Modifier.weight(weight))
            // Dividers go only between cells, so three models give two dividers, after indexes 0
            // and 1.
            if (index < models.size - 1) {
                Divider(
                    modifier = Modifier.fillMaxHeight().width(1.dp),
                    color = LocalColors.current.onBackground
                )
            }
        }
    }
}
