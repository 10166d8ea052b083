package com.tencent.qshareanchor.widget.adapter

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * The list behind a BindViewAdapter: an ObservableArrayList, so each change reaches the adapter's
 * list callbacks as the matching notification.
 */
class ObservableAdapterList<T> : ObservableArrayList<T>() {
    /** The same callbacks, told of a whole new content through onChanged. */
    private val replaced = ListChangeRegistry()

    override fun addOnListChangedCallback(listener: ObservableList.OnListChangedCallback<*>?) {
        super.addOnListChangedCallback(listener)
        replaced.add(listener)
    }

    override fun removeOnListChangedCallback(listener: ObservableList.OnListChangedCallback<*>?) {
        super.removeOnListChangedCallback(listener)
        replaced.remove(listener)
    }

    /** Replaces the whole content: a removal of the old items, an insertion of [data], then onChanged. */
    fun setNewData(data: Collection<T>) {
        clear()
        addAll(data)
        replaced.notifyChanged(this)
    }
}
