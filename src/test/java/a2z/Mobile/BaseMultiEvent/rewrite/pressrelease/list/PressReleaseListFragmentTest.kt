/*
 * Robolectric tests that launch the list activity and check the rows, the action bar title, the
 * Analytics log lines and search debouncing. They also check that a tap opens the matching detail
 * screen once per throttle interval. Rows are read by the first letter of each title, so the
 * expected strings encode the order of the bundled items.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list

import a2z.Mobile.Event3470.R
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper

fun launch(intent: Intent = Intent()) = buildActivity(PressReleaseListActivity::class.java, intent).setup().get()

fun rows(activity: Activity) = activity.findViewById<ViewGroup>(R.id.recyclerView).run { List(childCount) { getChildAt(it) as TextView } }

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() = launch().run {
        println(supportActionBar!!.title)
        rows(this).forEach { println(it.text) }
    }
}

@RunWith(RobolectricTestRunner::class)
class PressReleaseListFragmentTest {
    private val activity = launch(Intent().putExtra("referrer", "home"))

    /**
     * Idles the main looper first so posted work runs, then gives the first letter of each row
     * plus the title, for example WNS By Company.
     */
    private fun shown() = idleMainLooper().let { rows(activity).joinToString("") { it.text.take(1) } + " " + activity.supportActionBar!!.title }

    /**
     * Keeps the text after label= in each Analytics log line. This includes the extra field and
     * the closing parenthesis of the event's toString.
     */
    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg.substringAfter("label=") }

    @Test
    fun listShowsAllByCompanyAndTracksLoad() {
        assertEquals("WNS By Company", shown())
        assertEquals(listOf("PressReleaseList-sort_company, extra=home)"), events())
    }

    @Test
    fun sortItemsReorderRowsAndNameTheSort() {
        for ((item, sorted) in mapOf(R.id.action_sort_title to "NSW By Title", R.id.action_sort_date to "SWN By Date", R.id.action_sort_company to "WNS By Company")) {
            shadowOf(activity).clickMenuItem(item)
            assertEquals(sorted, shown())
        }
    }

    @Test
    fun searchFiltersOnceAfterTypingStops() {
        val search = activity.findViewById<TextView>(R.id.search_src_text)
        search.text = "x"
        search.text = "RO"
        // Advances the clock so the debounced search runs once, with only the last text. drop(1)
        // skips the load event.
        idleMainLooper(500)
        assertEquals("WS By Company", shown())
        assertEquals(listOf("PressReleaseList-Keyword-RO, extra=)"), events().drop(1))
    }

    @Test
    fun tapOpensThatPressReleaseOncePerSecond() {
        repeat(2) { rows(activity)[0].performClick() }
        val intent = shadowOf(activity).nextStartedActivity
        // The second click came within the throttle interval, so only one activity start was
        // recorded.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val detail = buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertEquals("Warehouse Robot\n\nAcme Robotics\n\n2026-04-18\n\nLifts a ton.", shadowOf(detail.window.decorView).innerText())
    }
}
