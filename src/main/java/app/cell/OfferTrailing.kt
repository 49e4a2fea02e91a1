package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.offer2.OfferCellModel

/** The end of an offer's row: its fare over the fare's kind (estimate, fixed, range). */
@Composable
fun OfferTrailing(modifier: Modifier = Modifier, model: OfferCellModel) {
    CellContent(
        modifier,
        CellModel(model.fare.ifEmpty { null }, model.fareType),
        horizontalAlignment = Alignment.End,
        textAlign = TextAlign.End,
    )
}
