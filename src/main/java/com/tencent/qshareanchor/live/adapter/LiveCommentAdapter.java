/*
 * Renders a live-room message list in which each entry's comment type doubles as its view type.
 * Types 1 and 2 use a notice row, 3 and 5 use a comment row, and 4 uses a "person entered" row.
 * Binding dispatches on the holder's class, and only plain comments (type 3) forward taps to the
 * click listener together with their current adapter position.
 */
package com.tencent.qshareanchor.live.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity;
import com.tencent.qshareanchor.utils.StringUtil;

import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LiveOnlineCommentEntity> mList;
    private LiveCommentClickListener onClickListener;

    public LiveCommentAdapter(Context context, List<LiveOnlineCommentEntity> list) {
        this.mContext = context;
        this.mList = list;
    }


    public void setOnClickListener(LiveCommentClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The viewType received here is the comment type returned by getItemViewType.
        if (viewType == 1 || viewType == 2) {
            // 系统公告或者商家公告
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.live_online_comment_head_list_item, parent, false);
            return new LiveCommentHeadViewHolder(itemView);
        } else if (viewType == 3 || viewType == 5) {
            // 普通评论或者主播自己的评论
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.live_online_comment_list_item, parent, false);
            return new LiveCommentViewHolder(itemView);
        } else if (viewType == 4) {
            // 人员进入公告
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.live_online_person_in_item, parent, false);
            return new LivePersonInViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveOnlineCommentEntity bean = mList.get(position);
        String name = bean.getUseName();
        String content = bean.getContent();
        if (holder instanceof LiveCommentHeadViewHolder) {
            // The label is chosen by position rather than by comment type: only the entry at index
            // 0 gets the system-notice label, and every other notice row gets the merchant-notice
            // label.
            String title = position == 0 ? "系统提示" : "商家公告";
            title += "：" + content;
            // The whole label-plus-content string is colored, from index 0 to its full length.
            SpannableStringBuilder msgInfo = StringUtil.setSpannableColor(mContext, title, 0, title.length(), R.color.color_FFD5A5);
            ((LiveCommentHeadViewHolder) holder).tv_notice.setText(msgInfo);
        } else if (holder instanceof LiveCommentViewHolder) {
            // The colored span runs from 0 to name.length() + 1 so that it covers the name and the
            // full-width colon; for a name "Ann", characters 0 to 3 are colored, which is "Ann：".
            SpannableStringBuilder msgInfo = StringUtil.setSpannableColor(mContext, name + "：" + content, 0, name.length() + 1, R.color.color_77cdff);
            LiveCommentViewHolder commentViewHolder = (LiveCommentViewHolder) holder;
            if (bean.getCommentType() == 5) {
                // 主播
                ((LiveCommentViewHolder) holder).iv_tag.setVisibility(View.VISIBLE);
                ((LiveCommentViewHolder) holder).iv_tag.setImageResource(R.drawable.live_online_comment_num_owner_ic);
            } else if (bean.getCommentType() == 3) {
                // 普通
                ((LiveCommentViewHolder) holder).iv_tag.setImageResource(R.drawable.live_online_comment_private_icon);
                ((LiveCommentViewHolder) holder).iv_tag.setVisibility(bean.getQsharePrivateMsg() ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        // getAdapterPosition is read when the tap happens, so the position stays
                        // correct after items are inserted above this row.
                        onClickListener.onClick(bean, holder.getAdapterPosition());
                    }
                });
            } else {
                ((LiveCommentViewHolder) holder).iv_tag.setVisibility(View.GONE);
            }
            commentViewHolder.tv_content.setText(msgInfo);
        } else if (holder instanceof LivePersonInViewHolder) {
            ((LivePersonInViewHolder) holder).tv_name.setText(name);
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on every comment type being one of 1 to 5, the values onCreateViewHolder maps to
        // layouts.
        return mList.get(position).getCommentType();
    }


    public class LiveCommentHeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notice;

        public LiveCommentHeadViewHolder(View itemView) {
            super(itemView);
            tv_notice = itemView.findViewById(R.id.live_online_comment_head_notice_tv);
        }
    }

    public class LiveCommentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        ImageView iv_tag;

        public LiveCommentViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.live_online_comment_content_tv);
            iv_tag = itemView.findViewById(R.id.live_online_comment_tag_icon);
        }
    }

    public class LivePersonInViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public LivePersonInViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.live_online_person_in_name_tv);
        }
    }

    public interface LiveCommentClickListener {
        void onClick(LiveOnlineCommentEntity bean, int position);
    }
}
