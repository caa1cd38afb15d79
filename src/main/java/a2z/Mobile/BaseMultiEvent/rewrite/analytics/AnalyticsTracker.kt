package a2z.Mobile.BaseMultiEvent.rewrite.analytics

import android.util.Log

/** Stand-in for the analytics service: logs each event, tag "Analytics". */
object AnalyticsTracker {
    fun track(event: AnalyticsEvent) = Log.i("Analytics", event.toString())
}
