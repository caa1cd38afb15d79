/*
 * Shows a searchable, sortable list of press releases and opens a detail screen when one is
 * tapped. onCreateView obtains the view model, and onViewCreated attaches the adapter, applies the
 * company sort, logs a load event and then feeds the view model's items into the adapter. Menu
 * choices re-sort the adapter and retitle the action bar. Search text is filtered and logged
 * inside a debouncer block, and item taps open the detail activity inside a throttler block. The
 * sortType field is shared state that trackLoad reads, so a sort method must run before it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.PressReleaseDetailActivity
import a2z.Mobile.BaseMultiEvent.utils.AppRegistry
import a2z.Mobile.BaseMultiEvent.utils.v2.Debouncer
import a2z.Mobile.BaseMultiEvent.utils.v2.ItemClickListener
import a2z.Mobile.BaseMultiEvent.utils.v2.LiveDataObserver
import a2z.Mobile.BaseMultiEvent.utils.v2.Strings
import a2z.Mobile.BaseMultiEvent.utils.v2.Throttler
import a2z.Mobile.Event3470.R
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

class PressReleaseListFragment : Fragment(), ItemClickListener<PressReleaseItem>, SearchView.OnQueryTextListener {
    private val analyticsTracker = AppRegistry.instance().analyticsTracker()
    private val adapter = PressReleaseAdapter(this)
    private val searchDebouncer = Debouncer(500)
    private val clickThrottler = Throttler(1000)
    lateinit var viewModel: PressReleaseListViewModel
    /**
     * Lateinit with no initial value: the first assignment happens in sortByCompany during
     * onViewCreated, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sortType: String
    private val companySortKey = "sort_company"
    private val titleSortKey = "sort_title"
    private val dateSortKey = "sort_date"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        // Scoped to this fragment through ViewModelProviders. It is assigned here so that it is
        // ready before onViewCreated observes its items.
        viewModel = ViewModelProviders.of(this).get(PressReleaseListViewModel::class.java)
        return inflater.inflate(R.layout.component_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Must come before trackLoad, which reads sortType. Because of this order, the first load
        // event is always labelled "PressReleaseList-sort_company".
        sortByCompany()
        trackLoad()
        LiveDataObserver.observe(viewModel.items, this) { adapter.update(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_press_release_list, menu)
        // The menu must contain action_search with a SearchView action view. A missing item gives
        // null, and the non-null cast then fails.
        val searchView = menu.findItem(R.id.action_search)?.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        // These three titles use the same string ids that the matching sort methods put in the
        // action bar, so a menu entry and the title it sets read the same.
        menu.findItem(R.id.action_sort_company).title = Strings.get(6188)
        menu.findItem(R.id.action_sort_title).title = Strings.get(6189)
        menu.findItem(R.id.action_sort_date).title = Strings.get(6190)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_sort_company -> sortByCompany()
            R.id.action_sort_title -> sortByTitle()
            R.id.action_sort_date -> sortByDate()
        }
        // Every selection, including the handled sort items, still returns the superclass result
        // instead of true.
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(item: PressReleaseItem) {
        // The block that builds and starts the detail intent runs inside the throttler, so a rapid
        // repeat tap is handled by the throttler rather than starting the activity directly.
        clickThrottler.throttle {
            val intent = Intent(activity, PressReleaseDetailActivity::class.java)
            // The press release is passed to the detail screen only by its id, under the "prid"
            // key.
            intent.putExtra("prid", item.id)
            startActivity(intent)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting does nothing extra because filtering already follows each text change.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        searchDebouncer.debounce {
            adapter.filter(newText)
            // The keyword logged is the same newText the adapter was just filtered with, both
            // captured inside the debounced block.
            analyticsTracker.track(
                    AnalyticsEvent.builder()
                            .action("Search")
                            .screen("PressReleaseList")
                            .label(AnalyticsEvent.keyValue("PressReleaseList", "Keyword", newText))
                            .build()
            )
        }
        // Reports the change as handled straight away, even though filtering and tracking run
        // inside the debouncer block.
        return true
    }

    private fun sortByCompany() {
        // The key is stored before sorting so that any later trackLoad label names the active
        // sort.
        sortType = companySortKey
        adapter.sort(CompanySortComparator)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.title = Strings.get(6188)
        }
    }

    private fun sortByTitle() {
        sortType = titleSortKey
        adapter.sort(TitleSortComparator)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.title = Strings.get(6189)
        }
    }

    private fun sortByDate() {
        sortType = dateSortKey
        adapter.sort(DateSortComparator)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.title = Strings.get(6190)
        }
    }

    private fun trackLoad() {
        // The fragment must be created with an arguments bundle, because arguments!! throws if it
        // is null. When there is no "referrer" entry, the load event's extra is an empty string.
        val referrer = if (arguments!!.containsKey("referrer")) arguments!!.getString("referrer") else ""
        analyticsTracker.track(
                AnalyticsEvent.builder()
                        .action("Load")
                        .screen("PressReleaseList")
                        .label("PressReleaseList-$sortType")
                        .extra(referrer)
                        .build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
