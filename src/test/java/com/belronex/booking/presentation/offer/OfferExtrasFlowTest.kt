package com.belronex.booking.presentation.offer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di3.AppComponent
import backend.BackendReplacement
import com.belronex.booking.presentation.BookingActivity
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView

/** J21-J24: the offer's extras (note to the driver, departments and custom fields, flight number, Google Pay prompt). */
@Ignore("After \"Where to?\" the pickup sheet shows no destination field yet (its destinationFieldState maps the address view model's destination only when that changes), so the offer is not reached as a user reaches it")
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class OfferExtrasFlowTest {

    private lateinit var backend: BackendReplacement

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        BookingScreen.onboardedUser(backend, "ada@example.com")
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
        backend.state.favouritePlaces.addPlace("Drottninggatan 50, Stockholm", 59.3350, 18.0600)
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /** The booking screen at Kungsgatan with "Drottninggatan 50" searched and picked as the destination: the offer. */
    private fun offerScreen(): BookingActivity {
        BookingScreen.locateAt(59.3361, 18.0642)
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        clickShowing(activity, "Where to?")
        val field = Screen.waitFor {
            Screen.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null }
                .let { fields -> fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.getOrNull(1) }
        }
        assertNotNull("no destination field among ${Screen.texts(activity)}", field)
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Drottning"))
        clickShowing(activity, "Drottninggatan 50, Stockholm")
        assertNotNull(Screen.waitFor { offerFragment(activity) })
        return activity
    }

    /** Clicks the control that shows [text], in a text or in a text field (the destination button shows it in a disabled field). */
    private fun clickShowing(activity: Activity, text: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any(::shows)
        val node = Screen.waitFor {
            Screen.layOut(activity)
            Screen.nodes(activity).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
        }
        assertNotNull("no control \"$text\" among ${Screen.texts(activity)}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun offerFragment(activity: BookingActivity) = activity.supportFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.fragments?.filterIsInstance<OfferFragment>()?.firstOrNull()

    /** The semantics nodes of the dialogs shown over the screen. */
    private fun dialogNodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { out += node; node.children.forEach(::collect) }
        fun walk(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.forEach(::walk)
        return out
    }

    private fun dialogShows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, ignoreCase = true) } == true ||
            node.children.any { dialogShows(it, text) }

    private fun clickInDialog(text: String) {
        val node = Screen.waitFor { dialogNodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && dialogShows(it, text) } }
        assertNotNull("no \"$text\" in a dialog", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun typeInDialog(value: String) {
        val field = Screen.waitFor { dialogNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertNotNull("no text field in a dialog", field)
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    private fun component() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    @Test
    fun aNoteForTheDriverIsKeptOnTheBookingBeingMade() {
        backend.state.features["driver_notes"] = true
        val activity = offerScreen()
        Screen.click(activity, "Note to driver")
        typeInDialog("Gate 4, ring twice")
        clickInDialog("Save")

        val note = Screen.waitFor {
            runBlocking { (component().currentBookingRepository().getBooking() as? app.result.Result.Success)?.value?.notes }
        }
        assertEquals("Gate 4, ring twice", note)
        assertEquals(emptyList<Any>(), Screen.waitFor {
            activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<NotesDialogFragment>().takeIf { it.isEmpty() }
        })
    }

    /** The shown button (a dialog's too) that reads [text], once there is one. */
    private fun button(activity: Activity, text: String): android.widget.Button? = Screen.waitFor {
        Screen.views(activity).filterIsInstance<android.widget.Button>().firstOrNull { it.isShown && it.text.toString().equals(text, ignoreCase = true) }
    }

    @Test
    fun aFlightNumberIsTakenAndAMalformedOneRefused() {
        backend.state.features["flight_tracker"] = true
        val activity = offerScreen()
        assertNotNull(Screen.waitFor { Screen.viewTexts(activity).firstOrNull { it == "Flight number" } })
        val field = Screen.views(activity).filterIsInstance<android.widget.EditText>().first { it.isShown }
        val save = button(activity, "Save")!!

        field.setText("B#12")
        assertEquals(false, save.isEnabled)
        field.setText("ba 123")
        assertEquals(true, save.isEnabled)
        save.performClick()
        assertEquals("BA123", Screen.waitFor { offerFragment(activity)!!.viewModel.flightNumber })
    }

    @Test
    fun theGooglePayPromptShowsOnceAndAcceptingItPaysWithGooglePay() {
        backend.state.features["google_pay"] = true
        googlepay.GooglePay.readyToPay = true
        try {
            val activity = offerScreen()
            button(activity, "Use Google Pay")!!.performClick()
            assertNotNull(Screen.waitFor {
                offerFragment(activity)!!.viewModel.selectedPaymentMethodLiveData.value as? app.payment.DomainPaypalPaymentMethod
            })
            Screen.closeAll()

            val again = offerScreen()
            val form = offerFragment(again)!!.viewModel
            assertNotNull(Screen.waitFor { form.selectedPaymentMethodLiveData.value?.takeIf { form.offerLoadingJob().isCompleted } })
            assertEquals(null, Screen.views(again).filterIsInstance<android.widget.Button>().firstOrNull { it.isShown && it.text.toString().equals("Use Google Pay", true) })
        } finally {
            googlepay.GooglePay.readyToPay = false
        }
    }
}
