/*
 * Binds mute-list entries to rows and forwards unmute taps. The adapter holds the caller's list
 * itself, so it reflects changes to that list once the caller notifies it. On a tap it hands the
 * listener the entry's accountId, its extStr and the row's current position, and leaves updating
 * the entry to the caller.
 */
package com.tencent.qshareanchor.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity;

import java.util.List;

/**
 * Rows of the room's mute list: the muted person, the comment they were muted for, and an unmute
 * button. A row whose type is 1 has been unmuted and shows that in place of the button.
 */
public class LiveNoSpeakManagerAdapter extends RecyclerView.Adapter<LiveNoSpeakManagerAdapter.LiveNoSpeakManagerViewHolder> {

    private Context mContext;
    private List<LiveOnlineCommentEntity> mList;
    private LiveNoSpeakManagerListener listener;

    public LiveNoSpeakManagerAdapter(Context context, List<LiveOnlineCommentEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setListener(LiveNoSpeakManagerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LiveNoSpeakManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.live_no_speak_manager_item, parent, false);
        return new LiveNoSpeakManagerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveNoSpeakManagerViewHolder holder, int position) {
        LiveOnlineCommentEntity bean = mList.get(position);
        holder.tv_name.setText(bean.getUseName());
        holder.tv_content.setText(bean.getContent());
        // Any type other than 1, including 0, counts as still muted and gets an enabled unmute
        // button.
        boolean unMuted = bean.getType() == 1;
        holder.tv_unmute.setText(unMuted ? R.string.live_no_speak_manager_unmuted : R.string.live_no_speak_manager_unmute);
        holder.tv_unmute.setEnabled(!unMuted);
        // Rows are recycled, so the click listener is set on every bind and cleared for unmuted
        // rows rather than left over from an earlier entry.
        holder.tv_unmute.setOnClickListener(unMuted ? null : v -> {
            if (listener != null) {
                // The position is read at tap time, because rows may have moved since binding. It
                // is RecyclerView.NO_POSITION (-1) while the holder has no position in the
                // adapter.
                listener.onUnMute(bean.getAccountId(), bean.getExtStr(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class LiveNoSpeakManagerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_unmute;

        public LiveNoSpeakManagerViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.live_no_speak_manager_item_name_tv);
            tv_content = itemView.findViewById(R.id.live_no_speak_manager_item_content_tv);
            tv_unmute = itemView.findViewById(R.id.live_no_speak_manager_item_unmute_tv);
        }
    }

    public interface LiveNoSpeakManagerListener {
        /**
         * accountId and extStr are passed through unchanged from the entry, and either may be
         * null.
         */
        void onUnMute(String accountId, String extStr, int position);
    }
}
