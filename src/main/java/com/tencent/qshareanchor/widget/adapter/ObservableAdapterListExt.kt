/*
 * Registers a list callback built by running block on a new OnListChangedCallbackExt.
 */
package com.tencent.qshareanchor.widget.adapter

fun <T> ObservableAdapterList<T>.addOnListChangedCallback(block: OnListChangedCallbackExt<T>.() -> Unit) {
    val onListChangedCallbackExt = OnListChangedCallbackExt<T>()
    onListChangedCallbackExt.block()
    addOnListChangedCallback(onListChangedCallbackExt)
}
