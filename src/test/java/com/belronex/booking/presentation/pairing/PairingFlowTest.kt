package com.belronex.booking.presentation.pairing

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import backend.BackendReplacement
import backend.StreetTaxi
import com.belronex.booking.presentation.BookingActivity
import com.sixfiveninetaxis.passengerapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView

/** Pairing with a taxi on the street, from the pickup sheet's pairing chip. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class PairingFlowTest {

    private lateinit var backend: BackendReplacement

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        BookingScreen.onboardedUser(backend, "ada@example.com")
        backend.state.features["pairing"] = true
        backend.state.pairing.addTaxi(StreetTaxi("ref-7", "fleet-1", "ABC 123", "T42", "4711", "Bo Ek", "Volvo", "V70", "Black"))
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /** J30 (reached from the pickup sheet's pairing chip): a plate the backend doesn't know finds no taxi. */
    @Test
    fun thePairingChipOpensTheTaxiSearchWhereAnUnknownPlateFindsNone() {
        val activity = openPairing()
        search(activity, "xyz 999")
        assertNotNull(Screen.waitFor { activity.findViewById<TextView>(R.id.pairing_info_selection_empty)?.takeIf { it.isShown } })
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.pairing_info_selection_list)!!.adapter!!.itemCount)
    }

    /** Starts the booking screen and taps the pickup sheet's pairing chip. */
    private fun openPairing(): BookingActivity {
        val activity = BookingScreen.startFromLauncher()
        val label = activity.getString(R.string.pair_pay_banner_label_accessibility)
        val chip = Screen.waitFor {
            Screen.nodes(activity).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                        node.children.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }).contains(label)
            }
        }
        assertNotNull("no pairing chip", chip)
        chip!!.config[SemanticsActions.OnClick].action!!.invoke()
        return activity
    }

    private fun search(activity: BookingActivity, plate: String) {
        Screen.view<EditText>(activity, R.id.pairing_info_selection_filter)!!.setText(plate)
        Screen.waitFor { activity.findViewById<View>(R.id.pairing_info_selection_search)?.takeIf { it.isEnabled } }!!.performClick()
    }

}
