/*
 * Lists beauty options in a RecyclerView and keeps one selected position, which starts at 0. Each
 * bind sets the title and icon when they are present and marks the row selected when its position
 * equals mSelectPosition. A tap first calls the listener, then moves the selection and redraws
 * every row so the previously selected row loses its highlight.
 */
package com.tencent.qshareanchor.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.beauty.BeautyData;

import java.util.ArrayList;
import java.util.List;

public class BeautyPanelBeautyAdapter extends RecyclerView.Adapter<BeautyPanelBeautyAdapter.BeautyPanelBeautyViewHolder> {
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    private List<BeautyData> mList;
    /**
     * Index of the highlighted row; setSelectPosition changes it without redrawing, so the caller
     * must refresh the rows for the change to appear.
     */
    private int mSelectPosition = 0;

    /**
     * mList starts as an empty list with this constructor and is filled through addAll.
     */
    public BeautyPanelBeautyAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public BeautyPanelBeautyAdapter(Context context, List<BeautyData> list) {
        mContext = context;
        mList = list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
    }

    /**
     * Clears and refills the list object held here, which is the same list the caller passed to
     * the constructor, if one was passed.
     */
    public void addAll(List<BeautyData> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BeautyPanelBeautyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.beauty_panel_beauty_item, parent, false);
        return new BeautyPanelBeautyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BeautyPanelBeautyViewHolder holder, int position) {
        TextView tv_tile = holder.tv_tile;
        ImageView iv_icon = holder.iv_icon;
        BeautyData data = mList.get(position);
        // Empty text and a zero icon id leave the view unchanged, so a recycled row can keep the
        // previous item's title or icon.
        if (!TextUtils.isEmpty(data.text)) {
            tv_tile.setText(data.text);
        }
        if (data.icon != 0) {
            iv_icon.setImageResource(data.icon);
        }
        // Both views are reset on every bind, so a recycled row never keeps a stale highlight.
        tv_tile.setSelected(mSelectPosition == position);
        iv_icon.setSelected(mSelectPosition == position);
        // The lambda captures the bind-time position and item, so it reports them as they were
        // when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The listener runs before mSelectPosition changes, so during the callback the
                // field still holds the old selection.
                mItemClickListener.onItemClick(data, position);
            }
            // Tapping the row that is already selected skips the full redraw.
            if (mSelectPosition != position) {
                mSelectPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BeautyData data, int position);
    }


    public class BeautyPanelBeautyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tile;
        ImageView iv_icon;

        public BeautyPanelBeautyViewHolder(View itemView) {
            super(itemView);
            tv_tile = itemView.findViewById(R.id.beauty_panel_item_title_tv);
            iv_icon = itemView.findViewById(R.id.beauty_panel_item_title_iv);
        }
    }

}
