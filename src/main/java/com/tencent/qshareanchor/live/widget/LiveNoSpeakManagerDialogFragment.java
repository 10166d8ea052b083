/*
 * Bottom-sheet list of the people muted in a live room, each with an unmute action. onViewCreated
 * caps the list height and builds the adapter over mCommentList. When the room id is usable, it
 * asks LiveGoodsViewModel for the mute list and copies each whole-list update into mCommentList.
 * Tapping unmute on a row records its position in mUnMutePosition and sends the request; the
 * unmute-result observer reads that position back to show a toast and refresh the row. onResume
 * turns the window into a full-width bottom panel.
 */
package com.tencent.qshareanchor.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.live.LiveGoodsViewModel;
import com.tencent.qshareanchor.live.adapter.LiveNoSpeakManagerAdapter;
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity;
import com.tencent.qshareanchor.live.entity.LiveRoomCommentEntity;
import com.tencent.qshareanchor.utils.LiveRoomUtil;
import com.tencent.qshareanchor.utils.TipsToast;

import java.util.ArrayList;
import java.util.List;

public class LiveNoSpeakManagerDialogFragment extends DialogFragment {


    /**
     * Passed to the adapter and refilled in place with clear and addAll rather than being
     * reassigned.
     */
    private List<LiveOnlineCommentEntity> mCommentList = new ArrayList<>();
    private LiveNoSpeakManagerAdapter mLiveNoSpeakManagerAdapter;
    private String roomId;
    /**
     * Position of the row whose unmute request is pending, or -1 when there is none; only one
     * request is tracked, so a second tap overwrites the first.
     */
    private int mUnMutePosition = -1;

    public static LiveNoSpeakManagerDialogFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        LiveNoSpeakManagerDialogFragment fragment = new LiveNoSpeakManagerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_live_no_speak_manager_dialog_manager, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewDataBinding dataBinding = DataBindingUtil.getBinding(view);
        LiveGoodsViewModel mLiveGoodsViewModel = new ViewModelProvider(this).get(LiveGoodsViewModel.class);
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
        }

        ImageView close_iv = view.findViewById(R.id.live_no_speak_manager_close_iv);
        TextView tv_empty = view.findViewById(R.id.live_no_speak_manager_empty_tv);
        RecyclerView recyclerView = view.findViewById(R.id.live_no_speak_manager_rv);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();

        // Caps the list at 80% of the decor view height: a 2,000 px decor view gives a 1,600 px
        // maximum height.
        int height = getActivity().getWindow().getDecorView().getHeight();

        LogUtil.INSTANCE.i("height=" + height);
        int percent = (int) (height * 0.8f);
        layoutParams.matchConstraintMaxHeight = percent;
        recyclerView.setLayoutParams(layoutParams);
        LiveRoomUtil.setRecyclerViewLayoutManager(getActivity(), GridLayoutManager.VERTICAL, recyclerView);
        mLiveNoSpeakManagerAdapter = new LiveNoSpeakManagerAdapter(getActivity(), mCommentList);
        // Observed with the view lifecycle, so the handler is removed when the view is destroyed.
        mLiveGoodsViewModel.getLiveUnMuteComment().observe(getViewLifecycleOwner(), aBoolean -> {
            int position = mUnMutePosition;
            // Emissions with no pending request, such as a value delivered again when observation
            // restarts, are skipped.
            if (position < 0) {
                return;
            }
            // Cleared before handling so that each result is consumed once.
            mUnMutePosition = -1;
            if (aBoolean) {
                TipsToast.INSTANCE.showTips(R.string.live_room_unmute_person_success_message);
                // Sets the row's type to 1 and redraws only that row.
                mCommentList.get(position).setType(1);
                mLiveNoSpeakManagerAdapter.notifyItemChanged(position);
            } else {
                TipsToast.INSTANCE.showTips(R.string.live_room_unmute_person_success_fail);
            }
        });
        // The listener reads roomId at tap time, so it sees the value assigned further down from
        // the arguments.
        mLiveNoSpeakManagerAdapter.setListener((accountId, extStr, position) -> {
            mUnMutePosition = position;
            mLiveGoodsViewModel.unMutePersonLiveRoom(accountId, roomId, extStr);

        });

        recyclerView.setAdapter(mLiveNoSpeakManagerAdapter);


        close_iv.setOnClickListener(v -> {
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
            }
        });

        // A missing, empty or "0" room id skips the request, leaving the list without rows.
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            if (!TextUtils.isEmpty(roomId) && !TextUtils.equals(roomId, "0")) {
                mLiveGoodsViewModel.getLiveRoomMutePersonList(roomId);
                // Only onChanged acts on updates; the range callbacks just log, so only whole-list
                // changes reach the screen.
                mLiveGoodsViewModel.getLiveNoSpeakManagerList().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<LiveRoomCommentEntity>>() {
                    @Override
                    public void onChanged(@NonNull ObservableList<LiveRoomCommentEntity> sender) {
                        LogUtil.INSTANCE.i("===onChange=sender=" + sender);
                        // A non-empty list replaces the rows; an empty one only shows the empty
                        // text and keeps the current rows.
                        if (sender != null && sender.size() > 0) {
                            tv_empty.setVisibility(View.GONE);
                            mCommentList.clear();
                            // Converts the LiveRoomCommentEntity items into the
                            // LiveOnlineCommentEntity rows the adapter holds.
                            mCommentList.addAll(LiveRoomUtil.commentListToOnlineCommentBig(sender));
                            mLiveNoSpeakManagerAdapter.notifyDataSetChanged();
                        } else {
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onItemRangeChanged(@NonNull ObservableList<LiveRoomCommentEntity> sender, int start, int count) {
                        LogUtil.INSTANCE.i("===onItemRangeChanged=sender=" + sender);
                    }

                    @Override
                    public void onItemRangeInserted(@NonNull ObservableList<LiveRoomCommentEntity> sender, int start, int count) {
                        LogUtil.INSTANCE.i("===onItemRangeInserted=sender=" + sender);
                    }

                    @Override
                    public void onItemRangeMoved(@NonNull ObservableList<LiveRoomCommentEntity> sender, int fromPosition, int toPosition, int count) {
                        LogUtil.INSTANCE.i("===onItemRangeMoved=sender=" + sender);
                    }

                    @Override
                    public void onItemRangeRemoved(@NonNull ObservableList<LiveRoomCommentEntity> sender, int start, int count) {
                        LogUtil.INSTANCE.i("===onItemRangeRemoved=sender=" + sender);
                    }
                });

            }
        }

    }

    @Override
    public void onResume() {
        // Failures while restyling the window are logged, and super.onResume still runs.
        try {
            Dialog dialog = this.getDialog();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.0f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.windowAnimations = R.style.popup_bottom_anim;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
        } catch (Exception e) {
            LogUtil.INSTANCE.e(e);
        }
        super.onResume();
    }


}
