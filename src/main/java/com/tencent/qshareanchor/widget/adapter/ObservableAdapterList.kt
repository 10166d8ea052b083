package com.tencent.qshareanchor.widget.adapter

import androidx.databinding.ObservableArrayList

/**
 * The list behind a BindViewAdapter: an ObservableArrayList, so each change reaches the adapter's
 * list callbacks as the matching notification.
 */
class ObservableAdapterList<T> : ObservableArrayList<T>() {

    /** Replaces the whole content: a removal of the old items, then an insertion of [data]. */
    fun setNewData(data: Collection<T>) {
        clear()
        addAll(data)
    }
}
