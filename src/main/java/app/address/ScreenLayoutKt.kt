/*
 * Lays out screens as a toolbar above a vertically scrolling ConstraintLayout. ToolbarScaffold
 * adds a spacer and the toolbar, then passes both content slots to ToggleableContent. That layout
 * pins the bottom slot, wrapped in ScaffoldContent, to the parent's bottom. It places the top
 * slot, wrapped in PaddedContent, above it using one of the reference-based constraint objects.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppDimens
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import toolbar.Toolbar
import ui.model.ToolbarModel

// Curved header image followed by a box that holds the content.
@Composable
fun ScaffoldContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // The image is tinted with contentBackground, the same colour the box below fills with, so
        // the curve joins onto that area.
        Image(
            painter = painterResource(R.drawable.ic_background_curve),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .fillMaxWidth(),
            colorFilter = ColorFilter.tint(LocalColors.current.contentBackground),
        )
        // The background comes before the padding, so the top padding strip is filled with
        // contentBackground too.
        Box(
            modifier = Modifier
                .background(LocalColors.current.contentBackground)
                .padding(top = AppDimens.contentTopPadding)
                .fillMaxWidth(),
        ) {
            content()
        }
    }
}

@Composable
fun ToolbarScaffold(
    toolbar: ToolbarModel,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    stretchTopContent: Boolean = false,
) {
    // Fills the screen with the theme background and stacks the spacer, the toolbar and then the
    // content area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
        Toolbar(toolbar)
        ToggleableContent(topContent, bottomContent, stretchTopContent)
    }
}

// The top content sits above the bottom content; when stretchTopContent is set it spans
// from the parent's top down to the bottom content and across the full width.
@Composable
fun ToggleableContent(
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    stretchTopContent: Boolean = false,
) {
    // The whole constraint layout scrolls vertically inside the space left below the toolbar.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // The top slot's constraints refer to contentLayout, so its position depends on where the
        // bottom slot is placed.
        val (paddedContentLayout, contentLayout) = createRefs()

        // In both branches the top slot's bottom edge is tied to contentLayout's top. Only the
        // stretch branch also ties its top to the parent's top and its end to the parent's end.
        val paddedContentModifier = if (stretchTopContent) {
            // Keyed on contentLayout, so the same constraint object is reused across
            // recompositions while that reference stays the same.
            val fixedSizedContentRef = remember(contentLayout) {
                ReferenceTopConstraints(contentLayout)
            }
            Modifier.constrainAs(paddedContentLayout, fixedSizedContentRef)
        } else {
            val fixedSizedContentRef = remember(contentLayout) {
                ReferenceStartConstraints(contentLayout)
            }
            Modifier.constrainAs(paddedContentLayout, fixedSizedContentRef)
        }

        PaddedContent(
            modifier = paddedContentModifier,
            content = topContent,
        )
        // The top edge is left free, so the bottom slot's height comes from its own content.
        ScaffoldContent(
            modifier = Modifier.constrainAs(contentLayout, ParentConstraints),
            content = bottomContent,
        )
    }
}

@Composable
fun PaddedContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is applied first, so its constraints place the box, and the horizontal
    // padding then insets the content.
    Box(
        modifier = modifier.then(Modifier.padding(horizontal = AppDimens.horizontalPadding))
    ) {
        content()
    }
}
