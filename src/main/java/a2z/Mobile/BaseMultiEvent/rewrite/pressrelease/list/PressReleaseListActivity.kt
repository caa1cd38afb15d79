/*
 * Hosts the list fragment as the whole content, passing it the launch intent's extras or an empty
 * bundle.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class PressReleaseListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so it is never added twice.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PressReleaseListFragment().apply { arguments = intent.extras ?: Bundle() }).commit()
    }
}
