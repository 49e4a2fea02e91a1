/*
 * Creates PassengerAppMessagingService directly with Robolectric's service controller and feeds it
 * FCM RemoteMessage objects and tokens. Results are checked in the notifications held by the
 * shadowed NotificationManager and in the device records on the backend replacement. Each built
 * message carries a text and a link in its data, and has a collapse key only when one is given.
 * The first test follows a notification's content intent into LauncherActivity to see its link
 * open the coupons screen.
 */
package com.belronex.passengerapp.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import backend.BackendReplacement
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.Screen
import testutil.signIn

/** Push messages: the messaging service, started as Android starts it, shows messages and sends new tokens. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private lateinit var backend: BackendReplacement
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication
    /**
     * Read on each access, so it lists everything posted up to that moment.
     */
    private val notifications: List<Notification>
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /**
     * A new service for each call; create() runs its onCreate before the test calls into it.
     */
    private fun service() = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()

    /**
     * A null collapse key leaves the key unset rather than setting an empty one.
     */
    private fun message(collapseKey: String?) = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .apply { if (collapseKey != null) setCollapseKey(collapseKey) }
        .addData("message", "A new promo code is waiting")
        .addData("link", "coupons")
        .build()

    @Test
    fun aMessageShowsItsNotificationWhoseTapOpensTheLinkedScreen() {
        service().onMessageReceived(message("coupon-1"))
        // single() fails unless exactly one notification was posted.
        val notification = notifications.single()
        assertEquals("A new promo code is waiting", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification's group is the message's link value.
        assertEquals("coupons", notification.group)
        // The tap starts the launcher with the message's data; its link opens the coupons in the launcher's place
        val tap = shadowOf(notification.contentIntent).savedIntent
        val launcher = Screen.start(LauncherActivity::class.java, tap)
        val opened = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ManageCouponsFlowActivity::class.java.name, opened?.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun aMessageWithoutCollapseKeyShowsNone() {
        service().onMessageReceived(message(null))
        // With no collapse key, nothing is posted at all.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aNewTokenReachesTheServerForTheSignedInAccount() {
        val account = backend.signIn(backend.state.accountFor("personal", "dan@example.com", null))
        service().onNewToken("token-1")
        // After onNewToken, the signed-in account must have exactly one device record, carrying
        // that token.
        val device = backend.state.devices.devicesOf(account.id).values.singleOrNull()
        assertNotNull(device)
        assertEquals("token-1", device!!.token)
    }
}
