/*
 * Shows beauty filter entries in a RecyclerView and reports taps through an optional two-argument
 * callback that receives the position and the item. Each row is inflated from layoutId, which
 * defaults to item_beauty_view, and drawn by BeautyHolder.bindData. The data list can be swapped
 * with setNewData, which redraws every row, or with setData, which does not.
 */
package com.tencent.qshareanchor.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.model.BeautyFilterData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class BeautyAdapter extends RecyclerView.Adapter<BeautyHolder> {
    @Nullable
    private Function2<? super Integer, ? super BeautyFilterData, Unit> itemClick;
    @NotNull
    private ArrayList<BeautyFilterData> data;
    private int layoutId;

    @NotNull
    public final ArrayList<BeautyFilterData> getData() {
        return this.data;
    }
    public final void setData(@NotNull ArrayList<BeautyFilterData> param) {
        Intrinsics.checkNotNullParameter(param, "<set-?>");
        this.data =  param;
    }
    public final int getLayoutId() {
        return this.layoutId;
    }
    public final void setLayoutId(int param) {
        this.layoutId =  param;
    }

    public BeautyAdapter(@NotNull ArrayList<BeautyFilterData> data, int layoutId) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data =  data;
        this.layoutId =  layoutId;
    }

    @Nullable
    public final Function2<Integer, BeautyFilterData, Unit> getItemClick() {
        // The unchecked cast narrows the stored wildcard type to the exact parameter types used
        // when calling it.
        return (Function2<Integer, BeautyFilterData, Unit>) this.itemClick;
    }
    public final void setItemClick(@Nullable Function2<? super Integer, ? super BeautyFilterData, Unit> itemClick) {
        this.itemClick = itemClick;
    }
    @NotNull
    public BeautyHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params, while RecyclerView attaches it later.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        return new BeautyHolder(rootView);
    }

    public int getItemCount() {
        return this.data.size();
    }
    public void onBindViewHolder(@NotNull BeautyHolder holder, int position) {
        Intrinsics.checkNotNullParameter( holder, "holder");
        BeautyFilterData it = data.get(position);
        holder.bindData(position, it);
        // A new listener is set on each bind, replacing the one left on a recycled view by its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            public final void onClick(View view) {
                Function2<Integer, BeautyFilterData, Unit> listener = getItemClick();
                if (listener != null) {
                    Integer clickedPosition = position;
                    // The item is looked up in the current data list at click time, not captured
                    // at bind time, so a list swapped by setData is what the callback sees.
                    BeautyFilterData clickedItem = data.get(position);
                    Intrinsics.checkNotNullExpressionValue(clickedItem, "data[position]");
                    listener.invoke(clickedPosition, clickedItem);
                }
            }
        });
    }
    public final void setNewData(@NotNull ArrayList<BeautyFilterData> mData) {
        Intrinsics.checkNotNullParameter(mData, "mData");
        // Replaces the list reference rather than copying it, then redraws every row; setData
        // swaps the list without notifying.
        this.data = mData;
        this.notifyDataSetChanged();
    }
    public final void setOnItemClick(@NotNull Function2<? super Integer, ? super BeautyFilterData, Unit> call) {
        // Same effect as setItemClick, except that null is rejected.
        Intrinsics.checkNotNullParameter(call, "call");
        this.itemClick = call;
    }
    public BeautyAdapter() {
        // Mask 3 sets both bits, so this uses an empty list and R.layout.item_beauty_view.
        this((ArrayList)null, 0, 3, (DefaultConstructorMarker)null);
    }
    // Bits of mask tell which arguments take their default value
    public BeautyAdapter(ArrayList list, int layoutId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with layoutId 7 gives an empty list and layout 7, while mask 2 keeps
        // the given list and uses item_beauty_view.
        this((mask & 1) != 0 ? new ArrayList() : list, (mask & 2) != 0 ? R.layout.item_beauty_view : layoutId);
    }
}
