/*
 * Shows a list of time strings as selectable rows of item_hours_time and tracks a single selected
 * index. The selected row marks its sta_tv_time text view as selected and shows the
 * sta_time_offline image, while the other rows clear both. A click on a row, wired through
 * clickWithTrigger, stores that row's position, rebinds all rows so only the new row looks
 * selected, then passes the row's string to the callback given to setTimeSelectorCallback, if one
 * is set.
 */
package com.tencent.qshareanchor.statistical.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.statistical.holder.StaBaseRecyclHolder;
import com.tencent.qshareanchor.utils.ClickWithTriggerKt;

import java.util.ArrayList;

/**
 * Hours-time RecyclerView adapter.
 */
public final class HoursTimeAdapter extends RecyclerView.Adapter<StaBaseRecyclHolder> {
    private ArrayList<String> dataList;
    /**
     * Null until setTimeSelectorCallback is called; clicks still move the selection without it.
     */
    private Function1<? super String, kotlin.Unit> callback;
    /**
     * Starts at 0, the int default, so the first row is shown as selected before any click.
     * setNewData does not change it, so the same index stays selected after the list is replaced.
     */
    private int selectedPosition;
    private Context mContext;

    public final ArrayList<String> getDataList() {
        return this.dataList;
    }

    public final void setDataList(ArrayList<String> arrayList) {
        this.dataList = arrayList;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    public HoursTimeAdapter(ArrayList<String> arrayList, Context context) {
        this.dataList = arrayList;
        this.mContext = context;
    }

    @Override
    public StaBaseRecyclHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_hours_time, viewGroup, false);
        return new StaBaseRecyclHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public void onBindViewHolder(StaBaseRecyclHolder staBaseRecyclHolder, final int position) {
        if (this.dataList != null) {
            // Null or empty strings are skipped: the row's views are not updated and no click
            // handler is attached for that position.
            if (!TextUtils.isEmpty(this.dataList.get(position))) {
                // Final so the click handler captures the string as it was at bind time and
                // reports that value.
                final String timeStr = this.dataList.get(position);
                if (position == this.selectedPosition) {
                    TextView textView = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_time);
                    textView.setSelected(true);
                    TextView textView2 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_time);
                    textView2.setText(timeStr);
                    ImageView imageView = staBaseRecyclHolder.itemView.findViewById(R.id.sta_time_offline);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    TextView textView3 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_time);
                    textView3.setSelected(false);
                    TextView textView4 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_time);
                    textView4.setText(timeStr);
                    ImageView imageView2 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_time_offline);
                    imageView2.setVisibility(View.GONE);
                }
                // Clicking selects this time slot and reports it to the callback
                ClickWithTriggerKt.clickWithTrigger(staBaseRecyclHolder.itemView, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // position is the value captured at bind time; notifyDataSetChanged
                        // rebinds every row, which is how the previously selected row loses its
                        // highlight.
                        HoursTimeAdapter.this.selectedPosition = position;
                        HoursTimeAdapter.this.notifyDataSetChanged();
                        // Reads the field on each click, so a callback set after binding is still
                        // used.
                        if (HoursTimeAdapter.this.callback != null) {
                            Function1<? super String, Unit> callback = HoursTimeAdapter.this.callback;
                            callback.invoke(timeStr);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    public final void setTimeSelectorCallback(Function1<? super String, kotlin.Unit> function1) {
        this.callback = function1;
    }

    /**
     * Replaces the list and rebinds all rows; the selected index is kept as it was.
     */
    public final void setNewData(ArrayList<String> arrayList) {
        this.dataList = arrayList;
        notifyDataSetChanged();
    }
}
