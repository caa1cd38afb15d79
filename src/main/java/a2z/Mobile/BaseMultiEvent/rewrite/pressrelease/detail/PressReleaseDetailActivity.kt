/*
 * Shows one press release's title, company, date and body in one text view, with blank lines
 * between them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail

import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list.PressReleaseItem
import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class PressReleaseDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads all items and takes the one matching the prid extra, which reads as 0 if absent;
        // if no item matches, first throws.
        val item = PressReleaseItem.loadAll().first { it.id == intent.getIntExtra("prid", 0) }
        setContentView(TextView(this).apply { text = with(item) { "$title\n\n$company\n\n$date\n\n$text" } })
    }
}
