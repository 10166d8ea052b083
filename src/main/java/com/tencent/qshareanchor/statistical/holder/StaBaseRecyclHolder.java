package com.tencent.qshareanchor.statistical.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.f.b.k;

import kotlinx.a.a.a_2;

/**
 * Holder whose container view is the item view passed to the constructor, returned as is by
 * getContainerView.
 */
public final class StaBaseRecyclHolder extends RecyclerView.ViewHolder
    implements a_2 {

    private final View containerView;

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    public StaBaseRecyclHolder(View view) {
        super(view);
        k.b(view, "containerView");
        this.containerView = view;
    }
}
