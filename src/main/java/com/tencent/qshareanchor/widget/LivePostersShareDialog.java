/*
 * Shows a share-poster dialog fragment that fills the screen, sits at the bottom and can only be
 * closed with its two delete buttons. The layout is inflated in onCreateView, both buttons are
 * wired in onViewCreated, and onResume turns off cancelling and stretches the window each time the
 * fragment resumes. The ShareContentEntity comes from the constructor or
 * setData(ShareContentEntity).
 */
package com.tencent.qshareanchor.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.utils.ClickWithTriggerKt;

import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.share.ShareContentEntity;

public final class LivePostersShareDialog extends BaseDialogFragment {

    /**
     * Supplied through the one-argument constructor or the setter; the no-argument constructor
     * leaves it null.
     */
    private ShareContentEntity data;

    public LivePostersShareDialog() {
    }

    public LivePostersShareDialog(ShareContentEntity shareContentEntity){
        data = shareContentEntity;
    }

    public final ShareContentEntity getData() {
        return data;
    }

    public final void setData(ShareContentEntity data) {
        this.data = data;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_live_posters_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }

    /**
     * getView() is non-null here because this method runs from onViewCreated, after onCreateView
     * has returned the inflated layout.
     */
    private void initUi() {
        // the click interval is left at its default value
        ImageView dialogShareDelete = getView().findViewById(R.id.dialog_share_delete);
        ClickWithTriggerKt.clickWithTrigger(dialogShareDelete,
                it -> {dismiss(); return Unit.INSTANCE;});

        ImageView mBottomDelete = getView().findViewById(R.id.share_bottom_delete_bt);
        ClickWithTriggerKt.clickWithTrigger(mBottomDelete,
                it -> {dismiss(); return Unit.INSTANCE;});

        setData();
    }

    private void setData() {
        if (data == null) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With cancelling turned off, the back key and outside touches do not dismiss the dialog;
        // only the two delete buttons call dismiss().
        setCancelable(false);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen in both directions, and BOTTOM gravity anchors its
            // content to the lower edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
