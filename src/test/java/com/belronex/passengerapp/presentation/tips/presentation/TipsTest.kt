package com.belronex.passengerapp.presentation.tips.presentation

import android.content.Intent
import app.navigation.FlowActivityCoordinator
import backend.BackendReplacement
import backend.BackendState
import org.junit.After
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.Screen
import testutil.signIn

/**
 * The default and the custom tip. The tip settings are opened from the booking screen's
 * side menu, which does not compile yet, so each test opens them as the menu's navigator
 * (menu2.MenuNavigator, FlowActivityCoordinator.TIPS) does: the same Intent.
 */
@RunWith(RobolectricTestRunner::class)
class TipsTest {

    private lateinit var backend: BackendReplacement
    private lateinit var account: BackendState.Account

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        account = backend.signIn(backend.state.accountFor("personal", "ada@example.com", null))
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    private fun openTips(): TipsActivity = Screen.start(
        TipsActivity::class.java,
        Intent().setClassName(RuntimeEnvironment.getApplication(), FlowActivityCoordinator.TIPS),
    )

    /** Scrolls the tip options down to the row showing [text] (the last, after the five preset tips), as the user does. */
    private fun scrollTo(activity: TipsActivity, text: String) {
        val list = Screen.waitFor { Screen.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        assertNotNull("no list of tip options", list)
        waitUntilShown(activity, "5%")
        list!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(5)
        waitUntilShown(activity, text)
    }

    /** Waits until the tip options (a lazy grid, laid out only when asked) show [text]. */
    private fun waitUntilShown(activity: TipsActivity, text: String) {
        Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { text in it } }
    }

    private val savedTip get() = backend.state.tipsAndRatings.settingsOf(account.id).defaultTipPercentage

    @Test
    fun choosingADefaultTipSavesItOnTheBackend() {
        val activity = openTips()
        waitUntilShown(activity, "10%")
        Screen.click(activity, "10%")
        Screen.click(activity, "Save")
        assertEquals(10, Screen.waitFor { savedTip })
    }

    @Test
    fun aCustomPercentageIsSavedAndOneAboveTheMaximumRefused() {
        val activity = openTips()
        scrollTo(activity, "Other")
        Screen.click(activity, "Other")
        // The custom tip screen offers the kinds ("%" and the currency) once it has read the settings.
        Screen.waitFor { Screen.texts(activity).takeIf { "%" in it } }
        Screen.type(activity, 0, "150")
        Screen.waitFor { Screen.isEnabled(activity, "Save tip")?.takeIf { !it } }
        assertEquals(false, Screen.isEnabled(activity, "Save tip"))
        assertNull(savedTip)

        Screen.type(activity, 0, "12")
        Screen.click(activity, "Save tip")
        assertEquals(12, Screen.waitFor { savedTip })
        // Saving closes the custom tip screen, back on the tip options.
        Screen.waitFor { Screen.texts(activity).takeIf { "Save tip" !in it } }
    }
}
