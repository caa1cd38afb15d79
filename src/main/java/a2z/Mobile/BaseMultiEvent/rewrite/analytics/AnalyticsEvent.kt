/*
 * Holds one analytics record in mutable fields with chained setters. build returns that same
 * instance. keyValue joins its parts with hyphens, so (PressReleaseList, Keyword, RO) gives
 * PressReleaseList-Keyword-RO.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics

data class AnalyticsEvent(var action: String = "", var screen: String = "", var label: String = "", var extra: String? = "") {
    fun action(value: String) = apply { action = value }
    fun screen(value: String) = apply { screen = value }
    fun label(value: String) = apply { label = value }
    fun extra(value: String?) = apply { extra = value }
    fun build() = this

    companion object {
        fun builder() = AnalyticsEvent()
        fun keyValue(screen: String, key: String, value: String) = "$screen-$key-$value"
    }
}
