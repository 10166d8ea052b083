/*
 * Shows a bottom-anchored sheet of live-stream tool tiles laid out in a grid. Each tile's click is
 * forwarded to the caller's listener along with that tile's container view, so one callback can
 * tell the actions apart by view identity. The constructor flags decide which tiles appear:
 * assistant mode hides the camera and audio tiles, training removes the send tile, and closeShare
 * removes the share tile. The mute and mirror tiles keep their own toggled state and redraw their
 * label and icon after each tap. onResume restyles the dialog window and gives every grid child an
 * equal share of the screen width.
 */
package com.tencent.qshareanchor.live.widget;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.tencent.qshareanchor.R;

public class LiveOnlineToolsDialogFragment extends DialogFragment {

    /**
     * Receives the tile container that was tapped rather than an inner icon or label, so a single
     * callback serves every tile.
     */
    public interface LiveOnlineToolsListener {
        void onClick(View view);
    }

    private boolean isAssistant;
    private boolean isMirror;
    private boolean isMuteAudio;
    private ImageView iv_mirror;
    private TextView tv_mirror;
    /**
     * Defaults to true. It is read only in onViewCreated, so setCanCreateWidget must be called
     * before the view is built to take effect.
     */
    private boolean canCreateWidget = true;
    private LiveOnlineToolsListener listener;
    private boolean isTraining = false;
    private boolean closeShare = false;

    /**
     * Leaves isMuteAudio and isMirror false; the mute and mirror tiles are hidden in this mode
     * anyway, because isAssistant drives their visibility.
     */
    public LiveOnlineToolsDialogFragment(boolean isAssistant, boolean isTraining, boolean closeShare, LiveOnlineToolsListener listener) {
        this.isAssistant = isAssistant;
        this.listener = listener;
        this.isTraining = isTraining;
        this.closeShare = closeShare;
    }

    /**
     * Leaves isAssistant false, so every camera and audio tile is visible and starts in the given
     * mute and mirror states.
     */
    public LiveOnlineToolsDialogFragment(boolean isMuteAudio, boolean isMirror, boolean isTraining, boolean closeShare,  LiveOnlineToolsListener listener) {
        this.listener = listener;
        this.isMuteAudio = isMuteAudio;
        this.isMirror = isMirror;
        this.isTraining = isTraining;
        this.closeShare = closeShare;
    }

    /**
     * Leaves listener null; onCreate closes any instance built this way.
     */
    public LiveOnlineToolsDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Recreated by the framework without the caller's flags and listener, so close the
            // sheet.
            dismissAllowingStateLoss();
        }
    }

    public void setCanCreateWidget(boolean canCreateWidget) {
        this.canCreateWidget = canCreateWidget;
    }

    /**
     * Redraws the mirror tile right away, so it must only be called after onViewCreated has bound
     * iv_mirror and tv_mirror.
     */
    public void setMirror(boolean mirror) {
        isMirror = mirror;
        iv_mirror.setImageResource(isMirror ? R.drawable.live_online_tools_mirrored_ic : R.drawable.live_online_tools_mirror_ic);
        tv_mirror.setText(isMirror ? R.string.live_mirrored : R.string.live_mirror);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_online_tools_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GridLayout glLive = view.findViewById(R.id.live_online_tools_gl);
        ConstraintLayout clBeauty = view.findViewById(R.id.live_online_tools_beauty_cl);
        ConstraintLayout clFlip = view.findViewById(R.id.live_online_tools_flip_cl);
        ConstraintLayout clMirror = view.findViewById(R.id.live_online_tools_mirror_cl);
        ConstraintLayout clMute = view.findViewById(R.id.live_online_tools_mute_cl);
        ConstraintLayout clNoSpeak = view.findViewById(R.id.live_online_tools_no_speak_cl);
        ConstraintLayout clShare = view.findViewById(R.id.live_online_tools_share_cl);
        ConstraintLayout clWidget = view.findViewById(R.id.live_online_tools_widget_cl);
        ConstraintLayout clSend = view.findViewById(R.id.live_online_tools_send_cl);
        ConstraintLayout clComments = view.findViewById(R.id.live_online_tools_comments_cl);

        TextView tvWidget = view.findViewById(R.id.live_online_tools_widget_tv);
        ImageView ivWidget = view.findViewById(R.id.live_online_tools_widget_iv);
        // The whole widget tile is disabled when canCreateWidget is false; a disabled container
        // does not fire the click listener set below.
        tvWidget.setEnabled(canCreateWidget);
        ivWidget.setEnabled(canCreateWidget);
        clWidget.setEnabled(canCreateWidget);

        TextView tvMute = view.findViewById(R.id.live_online_tools_mute_tv);
        ImageView ivMute = view.findViewById(R.id.live_online_tools_mute_iv);
        iv_mirror = view.findViewById(R.id.live_online_tools_mirror_iv);
        tv_mirror = view.findViewById(R.id.live_online_tools_mirror_tv);
        tvMute.setText(isMuteAudio ? R.string.live_muted : R.string.live_mute);
        ivMute.setSelected(isMuteAudio);
        tv_mirror.setText(isMirror ? R.string.live_mirrored : R.string.live_mirror);
        iv_mirror.setImageResource(isMirror ? R.drawable.live_online_tools_mirrored_ic : R.drawable.live_online_tools_mirror_ic);

        ImageView ivClose = view.findViewById(R.id.iv_tools_exit);
        // GONE takes these tiles out of the grid entirely, while the send tile below uses
        // INVISIBLE and keeps its cell empty but occupied.
        clMirror.setVisibility(isAssistant ? View.GONE : View.VISIBLE);
        clFlip.setVisibility(isAssistant ? View.GONE : View.VISIBLE);
        clBeauty.setVisibility(isAssistant ? View.GONE : View.VISIBLE);
        clMute.setVisibility(isAssistant ? View.GONE : View.VISIBLE);
        clSend.setVisibility(isAssistant ? View.INVISIBLE : View.VISIBLE);
        // Goes through the overridden dismiss, which does nothing when the dialog is not showing.
        ivClose.setOnClickListener((View v) -> dismiss());
        // Beauty is the only tile that closes the sheet, and it does so before notifying the
        // listener.
        clBeauty.setOnClickListener((View v) -> {
            dismiss();
            listener.onClick(clBeauty);
        });
        clShare.setOnClickListener((View v) -> {
            listener.onClick(clShare);
        });

        // The listener is notified first, then the local flag flips. For example, starting
        // unmuted, one tap shows the muted label and selects the icon; a second tap restores both.
        clMute.setOnClickListener((View v) -> {
            listener.onClick(clMute);
            isMuteAudio = !isMuteAudio;
            tvMute.setText(isMuteAudio ? R.string.live_muted : R.string.live_mute);
            ivMute.setSelected(isMuteAudio);
        });
        clFlip.setOnClickListener((View v) -> {
            listener.onClick(clFlip);
        });
        // Same order as mute: notify, flip, then swap the icon and label to match the new state.
        clMirror.setOnClickListener((View v) -> {
            listener.onClick(clMirror);
            isMirror = !isMirror;
            iv_mirror.setImageResource(isMirror ? R.drawable.live_online_tools_mirrored_ic : R.drawable.live_online_tools_mirror_ic);
            tv_mirror.setText(isMirror ? R.string.live_mirrored : R.string.live_mirror);
        });
        clWidget.setOnClickListener((View v) -> {
            listener.onClick(clWidget);
        });
        clNoSpeak.setOnClickListener((View v) -> {
            listener.onClick(clNoSpeak);
        });
        clSend.setOnClickListener((View v) -> {
            listener.onClick(clSend);
        });
        // Removal happens after the listeners are attached, and the remaining tiles reflow into
        // the freed cell. An assistant in training also loses the invisible send tile this way.
        if (isTraining) {
            glLive.removeView(clSend);
        }

        if (closeShare) {
            glLive.removeView(clShare);
        }

        clComments.setOnClickListener((View v) ->{
            listener.onClick(clComments);
        });
    }

    @Override
    public void dismiss(){
        // Skips dismissal when there is no dialog or it is already hidden, so repeated taps or an
        // early call do nothing.
        if(getDialog() != null && getDialog().isShowing()){
            super.dismiss();
        }
    }

    @Override
    public void onResume() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Bottom gravity with full width and wrap-content height anchors the sheet to the
                // screen's bottom edge.
                WindowManager.LayoutParams mParams = window.getAttributes();
                mParams.gravity = Gravity.BOTTOM;
                mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // 设置昏暗度为0
                mParams.dimAmount = 0f;
                mParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                mParams.windowAnimations = R.style.popup_bottom_anim;
                window.setAttributes(mParams);
                window.setBackgroundDrawableResource(R.color.transparent);

                // The width pass runs on every resume, so tiles are resized again after the screen
                // size changes.
                View view = getView();
                Point outSize = new Point();
                window.getWindowManager().getDefaultDisplay().getSize(outSize);
                if (view != null) {
                    GridLayout glLive = view.findViewById(R.id.live_online_tools_gl);
                    // With a 1080 px screen and 4 columns, each child gets 270 px. Integer
                    // division drops remainders: with 7 columns, 1080/7 gives 154 px and leaves 2
                    // px unused.
                    for (int i = 0; i < glLive.getChildCount(); i++) {
                        View child = glLive.getChildAt(i);
                        ViewGroup.LayoutParams params = child.getLayoutParams();
                        // Spread the screen width evenly across the grid columns
                        params.width = ( outSize.x)/glLive.getColumnCount();
                        child.setLayoutParams(params);
                    }
                }
            }
        }
        super.onResume();
    }

}
