/*
 * Parses the bundled press_releases.tsv classpath resource again on every loadAll call, one item
 * per tab-separated line, in the order id, company, title, date, body. A short line or a
 * non-numeric id throws.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list

data class PressReleaseItem(val id: Int, val company: String, val title: String, val date: String, val text: String) {
    companion object {
        fun loadAll() = javaClass.getResourceAsStream("/press_releases.tsv").reader().readLines()
                .map { it.split('\t') }.map { PressReleaseItem(it[0].toInt(), it[1], it[2], it[3], it[4]) }
    }
}

object CompanySortComparator : Comparator<PressReleaseItem> by compareBy({ it.company })

object TitleSortComparator : Comparator<PressReleaseItem> by compareBy({ it.title })

/**
 * Dates compare as plain text, not as parsed dates.
 */
object DateSortComparator : Comparator<PressReleaseItem> by compareBy({ it.date })
