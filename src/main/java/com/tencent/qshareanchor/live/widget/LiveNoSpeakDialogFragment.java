/*
 * Bottom sheet that acts on one live-room comment: it shows the commenter and the text and offers
 * mute, delete and cancel. newInstance packs the comment and room id into the arguments, and
 * onViewCreated unpacks them before wiring the buttons. Mute and delete each open a
 * LiveLeaveDialog confirmation. Its confirm button calls LiveGoodsViewModel and observes the
 * matching result LiveData, which shows a toast or notifies the host through LiveNoSpeakListener
 * and closes the sheet. onResume restyles the window as a full-width bottom panel.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.live.LiveGoodsViewModel;
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity;
import com.tencent.qshareanchor.login.data.LoginManager;
import com.tencent.qshareanchor.login.model.LoginModel;
import com.tencent.qshareanchor.utils.TipsToast;
import com.tencent.qshareanchor.widget.LiveLeaveDialog;

public class LiveNoSpeakDialogFragment extends DialogFragment {

    /**
     * Starts as empty strings so the label and prompts show nothing, rather than "null", when the
     * comment has no name or text.
     */
    private String userName = "";
    private String content = "";
    private LiveGoodsViewModel mLiveGoodsViewModel;
    private LiveOnlineCommentEntity commentEntity;
    /**
     * Holds the most recent confirmation dialog; each mute or delete click replaces it with a new
     * one.
     */
    private LiveLeaveDialog confirmDialog;
    /**
     * Read only when a delete result arrives, so the host can set it at any time before then.
     */
    private LiveNoSpeakListener listener;
    private String roomId;

    public static LiveNoSpeakDialogFragment newInstance(LiveOnlineCommentEntity commentEntity, String roomId) {
        Bundle args = new Bundle();
        args.putParcelable("commentEntity", commentEntity);
        args.putString("roomId", roomId);

        LiveNoSpeakDialogFragment fragment = new LiveNoSpeakDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(LiveNoSpeakListener listener){
        this.listener=listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_live_no_speak_dialog_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.getBinding(view);
        // The view model is scoped to this fragment, so it and its result LiveData are cleared
        // along with the fragment.
        mLiveGoodsViewModel = new ViewModelProvider(this).get(LiveGoodsViewModel.class);
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
        }

        TextView name_tv = view.findViewById(R.id.live_no_speak_dialog_name_tv);
        TextView confirm_tv = view.findViewById(R.id.live_no_speak_dialog_confirm_tv);
        TextView delete_comment = view.findViewById(R.id.live_no_speak_dialog_delete_comment);
        TextView cancel_tv = view.findViewById(R.id.live_no_speak_dialog_cancel);

        // Without arguments, commentEntity stays null and only the cancel button gets a handler.
        if (getArguments() != null) {
            commentEntity = getArguments().getParcelable("commentEntity");
            roomId = getArguments().getString("roomId");
        }

        if (commentEntity != null) {

            if (!TextUtils.isEmpty(commentEntity.getUseName())) {
                userName = commentEntity.getUseName();
            }

            if (!TextUtils.isEmpty(commentEntity.getContent())) {
                content = commentEntity.getContent();
            }

            // The label reads as name, a full-width colon, then the comment text, for example
            // "name：text".
            name_tv.setText(userName + "：" + content);
            confirm_tv.setOnClickListener(v -> {

                // The string resource takes the user name as its only format argument.
                String messsage = String.format(getResources().getString(R.string.live_online_no_speak_person_message), userName);
                confirmDialog = new LiveLeaveDialog.Builder(getActivity())
                        .setMessage(messsage)
                        .setButton1(R.string.cancel, dialog -> {
                            dialog.dismiss();
                        })
                        .setButton2(R.string.live_online_no_speak_confirm, dialog -> {
                            dialog.dismiss();
                            // 禁言一年（秒）
                            mLiveGoodsViewModel.mutePersonLiveRoom(commentEntity.getAccountId(), roomId, commentEntity.getExtStr(), 60 * 60 * 24 * 365);
                            // Removing earlier observers first stops repeated confirms from
                            // stacking handlers that would each toast and dismiss.
                            mLiveGoodsViewModel.getLiveMuteComment().removeObservers(this);
                            mLiveGoodsViewModel.getLiveMuteComment().observe(this, aBoolean -> {
                                // A false result is ignored: no toast appears and the sheet stays
                                // open.
                                if (aBoolean) {
                                    TipsToast.INSTANCE.showTips(R.string.live_room_mute_person_success_message);
                                    if (getDialog() != null && getDialog().isShowing()) {
                                        getDialog().dismiss();
                                    }
                                }
                            });
                        }).create();
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }
            });

            delete_comment.setOnClickListener(v -> {

                String message = "是否删除弹幕“" + content + "”";
                confirmDialog = new LiveLeaveDialog.Builder(getActivity())
                        .setMessage(message)
                        .setButton1(R.string.cancel, dialog -> {
                            dialog.dismiss();
                        })
                        .setButton2(R.string.confirm, dialog -> {
                            dialog.dismiss();

                            LoginModel loginData = LoginManager.INSTANCE.getLoginData();
                            String saasId = null;
                            if (loginData != null) {
                                saasId = loginData.getSaasId();
                            }
                            // Uses the logged-in account's saasId, and falls back to a fixed
                            // default when there is no login data or the id is empty.
                            if (TextUtils.isEmpty(saasId)) {
                                saasId = "70000001";
                            }


                            // If the comment has no extStr, confirming only closes the prompt and
                            // sends no request.
                            if (!TextUtils.isEmpty(commentEntity.getExtStr())) {
                                LogUtil.INSTANCE.i("commentEntity.getExtStr()=" + commentEntity.getExtStr());
                                // The Java literal "\\\\" is two backslash characters, so every
                                // double backslash is stripped before the string is passed to
                                // deleteLiveRoomComment.
                                String extStr = commentEntity.getExtStr().replace("\\\\", "");
                                LogUtil.INSTANCE.i("extStr=" + extStr );
                                mLiveGoodsViewModel.deleteLiveRoomComment(roomId, extStr, saasId);
                                // As with mute, old observers are cleared so each confirm leaves
                                // exactly one handler.
                                mLiveGoodsViewModel.getLiveDeleteComment().removeObservers(this);
                                mLiveGoodsViewModel.getLiveDeleteComment().observe(this, aBoolean -> {
                                    if (aBoolean) {

                                        // The host is notified first, and then the sheet closes.
                                        if(listener!=null){
                                            listener.onDelete();

                                            if (getDialog() != null && getDialog().isShowing()) {
                                                getDialog().dismiss();
                                            }
                                        }


                                    }
                                });
                            }
                        }).create();
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }

            });
        }

        // Cancel only closes the sheet when it is showing and makes no request.
        cancel_tv.setOnClickListener(v -> {
            if (getDialog() != null && getDialog().isShowing()) {
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        // Any failure here, such as a missing dialog or window, is logged rather than thrown, and
        // super.onResume still runs.
        try {
            Dialog dialog = this.getDialog();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // FLAG_DIM_BEHIND combined with a dimAmount of 0 leaves the screen behind undimmed.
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

    /**
     * Implemented by the host to react after a comment delete succeeds.
     */
    public interface LiveNoSpeakListener{
        void onDelete();
    }
}
