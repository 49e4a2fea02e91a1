package testutil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app's screens as a user does, through the Compose semantics the screens publish.
 * A spinner's animation asks for frames without end, so the Choreographer is paused (a frame runs
 * only when the clock reaches it) and the main looper's clock moves on 20 ms at a time.
 */
object Screen {

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts [type] (with [intent]) as Android does, up to resumed: only a screen the manifest declares. */
    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A {
        val app = RuntimeEnvironment.getApplication()
        assertNotNull("${type.name} is not declared in the manifest", app.packageManager.resolveActivity(Intent(app, type), 0))
        ShadowChoreographer.setPaused(true)
        // Android creates the manifest's providers with the app; Robolectric only when one is queried.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    /**
     * Destroys the screens [start] started, each step (pause, stop, destroy) after what the app has
     * already queued on the main looper, as on a phone, whose main thread handles each step as a
     * message of its own after those posted before it (a screen change posted as the test ends runs
     * while its screen is still there); then runs the frame Compose still waits for: Compose's
     * frame scheduling outlives a test, and a frame dropped with the test's looper would stop every
     * later test's screens from drawing. A screen that fails while closing (a text field whose focus
     * moves as it goes) is left as it is.
     */
    fun closeAll() {
        val looper = shadowOf(Looper.getMainLooper())
        for (screen in started) for (step in listOf(screen::pause, screen::stop, screen::destroy)) {
            looper.idle()
            if (runCatching { step() }.isFailure) break
        }
        started.clear()
        looper.idleFor(Duration.ofSeconds(1))
    }

    /** Comes back to [activity] as Android does once the screens started over it have finished: they go, it restarts. */
    fun back(activity: Activity) {
        started.filter { it.get() !== activity && it.get().isFinishing }.forEach { runCatching { it.pause().stop().destroy() } }
        started.removeAll { it.get().isDestroyed }
        started.first { it.get() === activity }.pause().stop().restart().resume()
    }

    /** Runs the main looper and waits (up to about ten seconds, for a busy machine) until [find] gives a value. */
    fun <T> waitFor(find: () -> T?): T? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) {
            looper.idleFor(Duration.ofMillis(20))
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Every semantics node on the screen of [activity], in the order drawn. */
    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { out += node; node.children.forEach(::collect) }
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    /**
     * Measures and lays out the Compose views of [activity] now. Robolectric draws no frames, where
     * Compose lays out a changed screen; a lazy list composes its rows only when it is laid out.
     */
    fun layOut(activity: Activity) {
        fun layOut(view: View) {
            if (view is ViewRootForTest && view.hasPendingMeasureOrLayout) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
        }
        layOut(activity.window.decorView)
    }

    /** The texts the screen shows. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, ignoreCase = true) } == true ||
            node.children.any { shows(it, text) }

    /** Clicks the control that shows [text] (any case, as buttons may show it in capitals) once it takes clicks. */
    fun click(activity: Activity, text: String) {
        val node = waitFor {
            nodes(activity).firstOrNull {
                it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) &&
                    it.config.getOrNull(SemanticsProperties.Disabled) == null
            }
        }
        assertNotNull("no enabled control \"$text\" among ${texts(activity)}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Long-presses the control that shows [text], once it takes long presses. */
    fun longClick(activity: Activity, text: String) {
        val node = waitFor { nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) != null && shows(it, text) } }
        assertNotNull("no control \"$text\" to long-press among ${texts(activity)}", node)
        node!!.config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    /** Whether the control that shows [text] takes clicks (null when there is none). */
    fun isEnabled(activity: Activity, text: String): Boolean? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) }
            ?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /**
     * The first row of the list [find] gives, once the list is laid out with no update pending, as the row a user taps
     * is drawn: a row tapped before that tells its click listener position -1.
     */
    fun firstRow(find: () -> RecyclerView?): View? = waitFor { find()?.takeIf { !it.hasPendingAdapterUpdates() }?.getChildAt(0) }

    /** The shown View of [activity] with [id], once there is one. */
    fun <V : View> view(activity: Activity, id: Int): V? =
        waitFor { activity.findViewById<V>(id)?.takeIf { it.isShown } }

    /** The shown TextView of [activity] that shows [text], once there is one. */
    fun textView(activity: Activity, text: String): TextView? =
        waitFor { textViews(activity.window.decorView).firstOrNull { it.isShown && it.text.toString() == text } }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [value] into the [index]th text field of the screen. */
    fun type(activity: Activity, index: Int, value: String) {
        val field = waitFor { nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index) }
        assertNotNull("no text field $index", field)
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The text in the [index]th text field. */
    fun fieldText(activity: Activity, index: Int): String? =
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index)
            ?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    /** The views of the screen of [activity] (the window's and any other shown window's, such as a dialog's), depth first. */
    fun views(activity: Activity): List<View> {
        val roots = listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        return roots.flatMap(::all)
    }

    /** The texts of the screen's TextViews that are shown. */
    fun viewTexts(activity: Activity): List<String> =
        views(activity).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }
}
