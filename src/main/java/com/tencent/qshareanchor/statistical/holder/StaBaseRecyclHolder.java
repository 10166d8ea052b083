/*
 * Row holder for a RecyclerView that keeps the row's root view and exposes it through
 * LayoutContainer, so callers can look up child views on that root.
 */
package com.tencent.qshareanchor.statistical.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

public final class StaBaseRecyclHolder extends RecyclerView.ViewHolder
    implements LayoutContainer {

    private final View containerView;

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    public StaBaseRecyclHolder(View view) {
        super(view);
        // A null view is rejected here with an exception, so getContainerView never returns null.
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }
}
