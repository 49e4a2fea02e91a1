package testutil

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog

/** The Compose screens of the dialogs and sheets shown over an activity (Screen reads the activity's own window). */
object Dialogs {

    /** The semantics nodes of the dialogs shown, laid out first (a sheet's lazy list composes its rows only then). */
    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { out += node; node.children.forEach(::collect) }
        fun visit(view: View) {
            if (view is ViewRootForTest && view.hasPendingMeasureOrLayout) view.measureAndLayoutForTest()
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog -> dialog.window?.decorView?.let(::visit) }
        return out
    }

    /** Lays the dialogs' Compose views out (a lazy list composes its rows only then; Robolectric draws no frames). */
    fun layOut() = ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
        fun layOut(view: View) {
            if (view is ViewRootForTest && view.hasPendingMeasureOrLayout) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
        }
        dialog.window?.decorView?.let(::layOut)
    }

    /** The texts the dialogs show. */
    fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, ignoreCase = true) } == true ||
            node.children.any { shows(it, text) }

    /** Clicks the control of a dialog that shows [text] (any case). */
    fun click(text: String) {
        val node = Screen.waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) } }
        assertNotNull("no control \"$text\" among ${texts()}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
