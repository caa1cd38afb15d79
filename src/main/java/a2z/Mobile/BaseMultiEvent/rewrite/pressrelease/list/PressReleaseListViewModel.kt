/*
 * Loads every press release once, when the view model is created, and holds them as LiveData.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

class PressReleaseListViewModel : ViewModel() {
    val items = MutableLiveData<List<PressReleaseItem>>().apply { value = PressReleaseItem.loadAll() }
}
