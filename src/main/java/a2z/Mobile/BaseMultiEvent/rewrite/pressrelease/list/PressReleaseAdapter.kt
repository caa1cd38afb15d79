/*
 * Feeds a RecyclerView one text row per press release, with the title above the company. The full
 * list, comparator and query are kept apart, and every setter goes through refresh, which rebuilds
 * the visible list and redraws all rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list

import a2z.Mobile.BaseMultiEvent.utils.v2.ItemClickListener
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

class PressReleaseAdapter(private val listener: ItemClickListener<PressReleaseItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = emptyList<PressReleaseItem>()
    private var comparator: Comparator<PressReleaseItem> = CompanySortComparator
    private var query = ""
    private var shown = items

    fun update(items: List<PressReleaseItem>) = refresh { this.items = items }
    fun sort(comparator: Comparator<PressReleaseItem>) = refresh { this.comparator = comparator }
    fun filter(query: String) = refresh { this.query = query }

    /**
     * Applies the change first, then filters and sorts the whole source again. So any order of
     * update, sort and filter calls gives the same rows.
     */
    private fun refresh(change: () -> Unit) {
        change()
        // Matches the query as a case-insensitive substring of title or company; an empty query
        // keeps every item.
        shown = items.filter { it.title.contains(query, true) || it.company.contains(query, true) }.sortedWith(comparator)
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -2) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder.itemView as TextView).run {
        val item = shown[position]
        text = "${item.title}\n${item.company}"
        // The listener is set on each bind, so it gets the item now shown at this position.
        setOnClickListener { listener.onItemClick(item) }
    }
}
