package app.cell

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.model.PrimaryButtonModel

/**
 * The outlined [PrimaryButton] in caller-chosen colours: [contentColor] for the border, [textColor]
 * for the label, over a transparent fill.
 */
@Composable
fun PrimaryButtonColored(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    contentColor: Color = MaterialTheme.colors.primary,
    textColor: Color = MaterialTheme.colors.primary
) {
    PrimaryButton(
        modifier = modifier,
        model = model,
        backgroundColor = Color.Transparent,
        contentColor = textColor,
        borderColor = contentColor
    )
}

/**
 * The secondary action next to a primary one: the outlined [PrimaryButton] in the theme's primary
 * colour.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel
) {
    PrimaryButton(modifier = modifier, model = model, backgroundColor = Color.Transparent)
}
