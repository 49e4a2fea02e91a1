/*
 * Composable lambdas that build a ToolbarModel from literal strings, a left-arrow IconModel and an
 * ActionModel, then pass it to DetailSummary or DetailContent. The B and D variants run the A and
 * C lambdas as the content of a Surface.
 */
package app.cell

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.sixfiveninetaxis.passengerapp.R
import model.ActionableTextModel as ActionModel
import icon.IconModel
import ui.model.ToolbarModel

internal object PreviewScreenLambdas {

    /**
     * Emits nothing; it can fill any slot that needs a composable content lambda.
     */
    val emptyScreenContent = @Composable {
        /*No Content*/
    }

    val topBarContentA = @Composable {
        DetailSummary(
            ToolbarModel(
                "title",
                "subtitle",
                IconModel(R.drawable.ic_arrow_left, onClick = EmptyActionC),
                ActionModel("test", true, EmptyActionD)
            )
        )
    }

    /**
     * Uses topBarContentA itself as the Surface content, so any change to A also shows up here.
     */
    val topBarContentB = @Composable { Surface(content = topBarContentA) }

    val topBarContentC = @Composable {
        // DetailContent takes PreviewScreenCallback as a second argument besides the toolbar
        // model.
        DetailContent(
            ToolbarModel(
                "title",
                "subtitle",
                IconModel(R.drawable.ic_arrow_left, onClick = EmptyActionE),
                ActionModel("test", true, PreviewActionCallback)
            ),
            PreviewScreenCallback
        )
    }

    val topBarContentD = @Composable { Surface(content = topBarContentC) }

}
