/*
 * Boots the launcher in a Robolectric test against the backend replacement and polls the main
 * looper until the launcher asks to start a next screen. It then builds that screen from the same
 * Intent, draws its decor view into a bitmap and prints the texts it finds. The texts come from
 * one depth-first walk of the view tree, where each TextView gives its own text and each Compose
 * root gives the Text entries of its semantics tree. The backend is stopped in finally, so a run
 * that throws still shuts it down.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendReplacement
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.BookingScreen
import testutil.ShadowMapView
import java.io.File

/**
 * The README's start command: starts the app as Android does (the Application, then LauncherActivity) against the
 * backend replacement, opens the screen the launcher sends the user to, saves it as target/start.png and prints the
 * texts on it. Run with `mvn -o -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`; with
 * `-Dstart.signedIn=true` a signed-in, onboarded user starts it and lands on the booking screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class StartApp {

    @Test
    fun start() {
        val backend = BackendReplacement.start()
        try {
            if (System.getProperty("start.signedIn") == "true") {
                BookingScreen.onboardedUser(backend, "ada@example.com")
            }
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val app = RuntimeEnvironment.getApplication()
            var next: Intent? = null
            // The loop runs up to 250 rounds of idling and then sleeping 20 ms, about five seconds
            // of waiting. The sleep gives work on other threads real time, which idling the main
            // looper alone does not.
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                // Robolectric removes the Intent it returns, so each started activity is seen
                // once.
                next = shadowOf(app).nextStartedActivity
                if (next != null) break
                Thread.sleep(20)
            }
            val target = checkNotNull(next) { "the launcher opened no screen" }
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(target.component!!.className) as Class<Activity>
            val landed = Robolectric.buildActivity(screen, target).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = landed.window.decorView
            // createBitmap rejects a zero width or height, so a view that was never laid out still
            // gives a 1×1 image.
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Landed on ${screen.name}; screen saved to ${png.absolutePath}")
            texts(root).forEach { println("  $it") }
        } finally {
            backend.stop()
        }
    }

    /**
     * A Compose host is both a ViewRootForTest and a ViewGroup, so its semantics texts come before
     * the texts of its child views.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
