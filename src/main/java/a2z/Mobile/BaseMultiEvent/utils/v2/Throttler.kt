/*
 * Runs an action at most once per interval of uptime. The first call always runs, because lastRun
 * starts one interval back. With 1000, calls at 5000 and 5400 run and then skip.
 */
package a2z.Mobile.BaseMultiEvent.utils.v2

import android.os.SystemClock

class Throttler(private val intervalMillis: Long) {
    private var lastRun = -intervalMillis

    fun throttle(action: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        if (now - lastRun >= intervalMillis) action().also { lastRun = now }
    }
}
