/*
 * Callback that receives the item behind a tapped list row.
 */
package a2z.Mobile.BaseMultiEvent.utils.v2

interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
