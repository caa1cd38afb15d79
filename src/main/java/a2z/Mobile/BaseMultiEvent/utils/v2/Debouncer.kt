/*
 * Runs only the last action posted within the delay, because each call cancels all pending posts
 * on its own main-thread handler.
 */
package a2z.Mobile.BaseMultiEvent.utils.v2

import android.os.Handler
import android.os.Looper

class Debouncer(private val delayMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())

    fun debounce(action: () -> Unit) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(action, delayMillis)
    }
}
