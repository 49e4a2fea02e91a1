/*
 * A base receiver with an atomic registered flag, false at first, that callers can check and flip
 * atomically across threads.
 */
package app.receiver

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

abstract class OnceBroadcastReceiver : BroadcastReceiver() {
    val registered: AtomicBoolean = AtomicBoolean(false)
}
