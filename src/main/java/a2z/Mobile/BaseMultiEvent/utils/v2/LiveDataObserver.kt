/*
 * Observes LiveData for the owner's lifecycle and passes only non-null values to the callback,
 * dropping nulls.
 */
package a2z.Mobile.BaseMultiEvent.utils.v2

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

object LiveDataObserver {
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) = liveData.observe(owner, Observer { it?.let(onChanged) })
}
