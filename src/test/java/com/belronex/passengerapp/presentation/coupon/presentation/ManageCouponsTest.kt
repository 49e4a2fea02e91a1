/*
 * Drives the promo-code screen under Robolectric against a backend replacement that is started
 * before each test and stopped after it. The test seeds codes into the backend's coupon state and
 * opens the screen through the booking screen's side menu. It then types codes and checks both the
 * rows shown and the backend's record of the account's coupons. Refusals are read from the latest
 * shown dialog, so each later check must skip the dialog an earlier step left behind.
 */
package com.belronex.passengerapp.presentation.coupon.presentation

import android.widget.TextView
import backend.BackendReplacement
import backend.PromoCode
import com.belronex.passengerapp.PassengerAppApplication
import com.sixfiveninetaxis.passengerapp.R
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView

/** The passenger sees the account's promo codes and redeems one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class ManageCouponsTest {

    /**
     * A new instance for each test, created in startBackend and stopped in stopBackend.
     */
    private lateinit var backend: BackendReplacement
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
    }

    @After
    fun stopBackend() {
        // Screens close first, while the backend they may still call is running.
        Screen.closeAll()
        backend.stop()
    }

    /**
     * Each code is worth 10.0 of type PERCENTAGE and expires expiresInDays from now, so a negative
     * count gives a code that has already expired. It is registered with the backend's coupon
     * state and returned, so it can also be handed to an account.
     */
    private fun code(code: String, name: String, expiresInDays: Long) =
        PromoCode(code, name, 10.0, "PERCENTAGE", OffsetDateTime.now().plusDays(expiresInDays)).also(backend.state.coupons::addCode)

    /** The message of the dialog the screen shows after [previous] (the last one shown before). */
    private fun dialogMessage(previous: android.app.Dialog?): String? = Screen.waitFor {
        // The identity check against previous keeps a dialog recorded by an earlier step from
        // ending the wait, and an empty message also counts as not yet shown.
        ShadowDialog.getLatestDialog()?.takeIf { it !== previous && it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it.isNotEmpty() }
    }

    @Test
    fun listsTheAccountsCouponsAndRedeemsACode() {
        val account = BookingScreen.onboardedUser(backend, "eve@example.com")
        // At the start only WELCOME belongs to the account; SPRING exists but has no owner, and
        // WINTER expired a day ago.
        backend.state.coupons.give(account.id, code("WELCOME", "Welcome ride", 30))
        code("SPRING", "Spring ride", 10)
        code("WINTER", "Winter ride", -1)
        // As the user opens it: the booking screen's side menu, its promo-code item
        val intent = BookingScreen.fromMenu(BookingScreen.startFromLauncher(), app.getString(R.string.menu_screen_button_promo_codes))
        assertEquals(ManageCouponsFlowActivity::class.java.name, intent.component?.className)
        val activity = Screen.start(ManageCouponsFlowActivity::class.java, intent)
        // The list is a lazy column, whose rows are composed only when it is laid out (Robolectric draws no frames)
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { "Welcome ride" in it } })

        val add = app.getString(R.string.add_promo_code_button)
        // Typed in lower case, yet the backend records SPRING for the account, so matching the
        // code does not depend on case.
        Screen.type(activity, 0, "spring")
        Screen.click(activity, add)
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { "Spring ride" in it } })
        // Order matters: the redeemed code comes after the one given at setup.
        assertEquals(listOf("WELCOME", "SPRING"), backend.state.coupons.couponsOf(account.id).map { it.code })

        Screen.type(activity, 0, "WINTER")
        Screen.click(activity, add)
        // No dialog has been shown before this point, so there is nothing to skip.
        val expired = dialogMessage(null)
        assertEquals(app.getString(R.string.promo_code_expired_error_description), expired)
        val first = ShadowDialog.getLatestDialog()
        // Kept in first, so the next check can tell the new refusal apart from this dismissed
        // dialog.
        first.dismiss()

        Screen.type(activity, 0, "WELCOME")
        Screen.click(activity, add)
        assertEquals(app.getString(R.string.promo_code_already_applied_error_description), dialogMessage(first))
        // The refused duplicate leaves the account with exactly its two codes.
        assertEquals(2, backend.state.coupons.couponsOf(account.id).size)
    }
}
