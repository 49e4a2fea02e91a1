/*
 * Runs with the plain Application class in place of the app's own, so only resources and theme are
 * under test. A bare AppCompatActivity is set up, then its app name string, its theme's resolved
 * primary color and an inflated loading-dialog layout are checked.
 */
package com.sixfiveninetaxis.passengerapp

import android.app.Application
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build end to end: the app's own resources load and a library Activity starts with the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildPipelineTest {

    @Test
    fun appResourcesLoadAndAnActivityStartsWithTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        assertEquals("659 Taxis", activity.getString(R.string.app_name))
        val primary = TypedValue()
        // With resolveRefs true, a color given by reference resolves to its final value in data.
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true)
        // The literal exceeds Int's range as written, so toInt() turns it into the signed value
        // data holds.
        assertEquals(0xFFFFC107.toInt(), primary.data)

        // Inflated with no parent, since only the child view lookup is checked.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog, null)
        assertNotNull(view.findViewById<TextView>(R.id.layout_loading_dialog_text))
    }
}
