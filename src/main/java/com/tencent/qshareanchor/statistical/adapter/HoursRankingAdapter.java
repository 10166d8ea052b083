/*
 * Binds a list of Ranking entries to rows of the item_hours_ranking layout, one row per entry. The
 * first three positions show a badge image (first_icon, second_icon, third_icon) in sta_three_logo
 * and hide the numeric rank text, while later positions hide the badge and show position + 1.
 * Every row also shows the avatar, nickname, a formatted score, the prize name or "_", and a hide
 * marker whose visibility also sets the nickname's right padding. A null list gives zero rows, and
 * setNewData swaps the list and rebinds every row.
 */
package com.tencent.qshareanchor.statistical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.statistical.holder.StaBaseRecyclHolder;
import com.tencent.qshareanchor.statistical.model.Ranking;
import com.tencent.qshareanchor.utils.DisplayUtil;
import com.tencent.qshareanchor.utils.StringUtil;
import com.tencent.qshareanchor.widget.DinTypeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hours-ranking RecyclerView adapter.
 */
public final class HoursRankingAdapter extends RecyclerView.Adapter<StaBaseRecyclHolder> {
    /**
     * Holds the caller's list by reference (the constructor and setters assign it without
     * copying), so position indexes straight into that list.
     */
    private List<Ranking> dataList;
    private Context mContext;

    public final List<Ranking> getDataList() {
        return this.dataList;
    }

    /**
     * Unlike setNewData, this does not notify the RecyclerView, so rows on screen keep the old
     * data until something triggers a rebind.
     */
    public final void setDataList(List<Ranking> list) {
        this.dataList = list;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    public HoursRankingAdapter(List<Ranking> list, Context context) {
        this.dataList = list;
        this.mContext = context;
    }

    @Override
    public StaBaseRecyclHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_hours_ranking, viewGroup, false);
        return new StaBaseRecyclHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks to bind a position in that
        // case.
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public void onBindViewHolder(StaBaseRecyclHolder staBaseRecyclHolder, int position) {
        // Guard so a null list binds nothing rather than throwing.
        if (this.dataList == null) {
            return;
        }
        List<Ranking> list = this.dataList;
        Ranking ranking = list.get(position);
        // Every branch sets both the badge and the rank text visibility, because holders are
        // recycled and a row that showed a badge may be rebound for a numbered position, or the
        // reverse.
        if (position == 0) {
            AsyncImageView asyncImageView = staBaseRecyclHolder.itemView.findViewById(R.id.sta_three_logo);
            asyncImageView.setVisibility(View.VISIBLE);
            TextView textView = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_ranking);
            textView.setVisibility(View.GONE);
            ((AsyncImageView) staBaseRecyclHolder.itemView.findViewById(R.id.sta_three_logo)).setUrl("", R.drawable.first_icon);
        } else if (position == 1) {
            AsyncImageView asyncImageView2 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_three_logo);
            asyncImageView2.setVisibility(View.VISIBLE);
            TextView textView2 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_ranking);
            textView2.setVisibility(View.GONE);
            ((AsyncImageView) staBaseRecyclHolder.itemView.findViewById(R.id.sta_three_logo)).setUrl("", R.drawable.second_icon);
        } else if (position != 2) {
            AsyncImageView asyncImageView3 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_three_logo);
            asyncImageView3.setVisibility(View.GONE);
            TextView textView3 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_ranking);
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_ranking);
            // Positions are zero-based, ranks start at 1
            textView4.setText(String.valueOf(position + 1));
        } else {
            AsyncImageView asyncImageView4 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_three_logo);
            asyncImageView4.setVisibility(View.VISIBLE);
            TextView textView5 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_tv_ranking);
            textView5.setVisibility(View.GONE);
            ((AsyncImageView) staBaseRecyclHolder.itemView.findViewById(R.id.sta_three_logo)).setUrl("", R.drawable.third_icon);
        }
        ((AsyncImageView) staBaseRecyclHolder.itemView.findViewById(R.id.sta_user_header)).setUrl(ranking.getHeadUrl());
        TextView textView6 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_user_name);
        textView6.setText(ranking.getNickName());
        DinTypeTextView dinTypeTextView = staBaseRecyclHolder.itemView.findViewById(R.id.sta_sentiment);
        // The raw rank score goes through StringUtil.numbersToStringWithW before display rather
        // than String.valueOf.
        dinTypeTextView.setText(StringUtil.numbersToStringWithW(ranking.getRankScore()));
        TextView textView7 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_prize);
        CharSequence prizeName = ranking.getPrizeName();
        // An empty prize name is shown as "_" so the cell is never blank.
        textView7.setText(!((prizeName.length() == 0)) ? prizeName : "_");
        // A hide value of 1 shows the sta_hide_me marker and gives the nickname 50 dp of right
        // padding; any other value hides the marker and resets the padding to 0, which matters
        // because a recycled view may still carry the padding from its last bind.
        if (ranking.getHide() == 1) {
            ImageView imageView = staBaseRecyclHolder.itemView.findViewById(R.id.sta_hide_me);
            ViewExtKt.visible(imageView);
            ((TextView) staBaseRecyclHolder.itemView.findViewById(R.id.sta_user_name)).setPadding(0, 0, DisplayUtil.dpToPx(50), 0);
        } else {
            ImageView imageView2 = staBaseRecyclHolder.itemView.findViewById(R.id.sta_hide_me);
            ViewExtKt.gone(imageView2);
            ((TextView) staBaseRecyclHolder.itemView.findViewById(R.id.sta_user_name)).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound and the
     * badges move to the new top three.
     */
    public final void setNewData(ArrayList<Ranking> arrayList) {
        this.dataList = arrayList;
        notifyDataSetChanged();
    }
}
