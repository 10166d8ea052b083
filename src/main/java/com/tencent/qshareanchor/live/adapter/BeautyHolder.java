/*
 * Fills one beauty filter row: it sets the icon and title from the item's resource ids and marks
 * both views selected or not according to the item's selector flag.
 */
package com.tencent.qshareanchor.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.model.BeautyFilterData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BeautyHolder extends RecyclerView.ViewHolder {
    public final void bindData(int position, @Nullable BeautyFilterData data) {
        // A null item returns early, leaving whatever a recycled row last showed.
        if (data==null){
            return;
        }
        ImageView titleIv = this.itemView.findViewById(R.id.beauty_filter_item_title_iv);

        titleIv.setImageResource(data.getTypeImageIds());
        TextView titleTv = this.itemView.findViewById(R.id.beauty_filter_item_title_tv);

        titleTv.setText(data.getTypeNameIds());
        titleIv = this.itemView.findViewById(R.id.beauty_filter_item_title_iv);
        ImageView it = titleIv;
        Intrinsics.checkNotNullExpressionValue(it, "itemView.beauty_filter_item_title_iv");
        // Setting the selected state on both the icon and the title lets state-based drawables and
        // colors show which filter is current.
        it.setSelected(data.isSelector());
        titleTv = this.itemView.findViewById(R.id.beauty_filter_item_title_tv);
        Intrinsics.checkNotNullExpressionValue(titleTv, "itemView.beauty_filter_item_title_tv");
        titleTv.setSelected(data.isSelector());
    }






    public BeautyHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
