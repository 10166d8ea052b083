/*
 * Shows LiveSingleDataStatisticalModel entries as rows of item_live_single_sta, each with the
 * model's name and its number turned into text. The adapter can be built with a list directly or
 * through the Kotlin default-argument constructor, which substitutes a new empty list when the
 * caller omitted it. setNewData swaps the list and rebinds all rows, while setDataList only swaps
 * it.
 */
package com.tencent.qshareanchor.statistical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.statistical.holder.StaBaseRecyclHolder;
import com.tencent.qshareanchor.statistical.model.LiveSingleDataStatisticalModel;
import com.tencent.qshareanchor.widget.DinTypeTextView;

import java.util.ArrayList;

/**
 * Single-live data statistics adapter.
 */
public final class LiveSingleDataStatisticalAdapter extends RecyclerView.Adapter<StaBaseRecyclHolder> {
    /**
     * Held by reference and indexed directly in onBindViewHolder.
     */
    private ArrayList<LiveSingleDataStatisticalModel> dataList;
    private Context mContext;

    // Default-argument constructor: bit 0 of mask means dataList was omitted and an empty list is used
    public LiveSingleDataStatisticalAdapter(ArrayList<LiveSingleDataStatisticalModel> list, Context context, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 1 ignores list and uses a new empty ArrayList; a mask of 0 keeps the
        // given list. Only bit 0 is tested.
        this((mask & 1) != 0 ? new ArrayList<LiveSingleDataStatisticalModel>() : list, context);
    }

    public final ArrayList<LiveSingleDataStatisticalModel> getDataList() {
        return this.dataList;
    }

    public final void setDataList(ArrayList<LiveSingleDataStatisticalModel> arrayList) {
        this.dataList = arrayList;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    public LiveSingleDataStatisticalAdapter(ArrayList<LiveSingleDataStatisticalModel> arrayList, Context context) {
        this.dataList = arrayList;
        this.mContext = context;
    }

    @Override
    public StaBaseRecyclHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_live_single_sta, viewGroup, false);
        return new StaBaseRecyclHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, and RecyclerView binds only positions below this count,
        // so onBindViewHolder is not reached for a null list.
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public void onBindViewHolder(StaBaseRecyclHolder staBaseRecyclHolder, int position) {
        // No null check here; this relies on getItemCount returning 0 for a null list.
        LiveSingleDataStatisticalModel model = this.dataList.get(position);
        TextView textView = staBaseRecyclHolder.itemView.findViewById(R.id.data_name);
        textView.setText(model.getName());
        DinTypeTextView dinTypeTextView = staBaseRecyclHolder.itemView.findViewById(R.id.data_value);
        // The number is shown with String.valueOf, with no grouping or unit formatting.
        dinTypeTextView.setText(String.valueOf(model.getNumber()));
    }

    /**
     * Use this rather than setDataList when the rows on screen must refresh, since it calls
     * notifyDataSetChanged.
     */
    public final void setNewData(ArrayList<LiveSingleDataStatisticalModel> arrayList) {
        this.dataList = arrayList;
        notifyDataSetChanged();
    }
}
