package com.tencent.qshareanchor.widget.adapter

import android.content.Context

fun scratchUse(context: Context, list: ObservableAdapterList<String>, any: ObservableAdapterList<Any>) {
    BindViewAdapter<String>(context, 0, list) {
        setOnBindViewHolder { holder, position -> holder.itemView.tag = position }
    }
    BindViewAdapter(context, 0, list) {
        onBindViewHolder = { holder: BindingViewHolder<out androidx.databinding.ViewDataBinding>, _: Int -> holder.adapterPosition }
    }.apply { setOnItemClickListener { position, _, _ -> position } }
    BindViewAdapter(context, 0, list).setOnItemClickPresenter(null)
    BindMultiViewAdapter<Any>(context, any, object : BindMultiViewAdapter.MultiViewType {
        override fun getViewType(item: Any) = if (item is String) 0 else 1
    }, {
        setOnBindViewHolder { holder, position -> holder.itemView.tag = position }
    }).addViewTypeToLayoutMap(0, 1)
}
