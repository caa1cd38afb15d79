/*
 * Hands out itself and the analytics tracker, both singleton objects.
 */
package a2z.Mobile.BaseMultiEvent.utils

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker

object AppRegistry {
    fun instance() = this
    fun analyticsTracker() = AnalyticsTracker
}
