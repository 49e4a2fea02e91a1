package app.schedule

import android.os.Looper
import app.booking.compose.BookLaterConfirmedAction
import app.dispatch.PrebookWindow
import app.format.DateFormatter
import app.result.Result
import dispatch.DispatcherRunner
import analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import result.ActionResult
import result.NavigationResult
import testutil.Screen

/**
 * J27: the pickup time of a booking for later. The picker sheet is a fragment of BookingActivity,
 * which does not compile yet, so the test drives its view model as the sheet does; the date and
 * time pickers (the booking coordinator's dialogs) answer with the time the user picks.
 */
@RunWith(RobolectricTestRunner::class)
class PreBookScheduleTest {

    private val now = ZonedDateTime.of(2026, 12, 16, 10, 0, 0, 0, ZoneOffset.UTC)
    private val window = PrebookWindow(Clock.fixed(Instant.from(now), ZoneOffset.UTC))
    private val format = object : DateFormatter { override fun format2(date: ZonedDateTime) = date.toString() }
    private val noAnalytics = object : DispatcherRunner { override suspend fun dispatch(event: AnalyticsEvent) {} }

    @Test
    fun aPickedTimeInTheWindowIsBookedAndAPastOneRefused() {
        var picked = now.minusHours(1)
        val kept = mutableListOf<ZonedDateTime?>()
        var confirmed = 0
        val viewModel = PreBookScheduleViewModel(
            RuntimeEnvironment.getApplication(), format, format,
            { first, _ -> NavigationResult.Success(picked.with(first.toLocalTime())) }, { NavigationResult.Success(picked) },
            { Result.Failure(errors.ErrorInfo("No time kept")) }, window,
            { time -> kept += time; ActionResult.Success }, noAnalytics, { confirmed++ }, {},
        )
        assertEquals(now.toString(), Screen.waitFor { viewModel.titleLiveData.value })

        viewModel.showTimePicker()
        assertNotNull(Screen.waitFor { viewModel.dialogEvent.value })
        assertEquals(now.toString(), viewModel.subtitleLiveData.value)

        picked = now.plusDays(2).plusHours(3)
        viewModel.showTimePicker()
        assertEquals(picked.toString(), Screen.waitFor { viewModel.subtitleLiveData.value?.takeIf { it == picked.toString() } })

        BookLaterConfirmedAction(viewModel).invoke()
        Screen.waitFor { kept.takeIf { it.isNotEmpty() } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<ZonedDateTime?>(picked), kept)
        assertEquals(1, confirmed)
    }
}
