/*
 * A click listener that captures a DefinitionDialogFragment, three image views, three text views
 * and a constraint layout when constructed. On every click it passes all of them, plus the clicked
 * view, to the fragment's _lambda$onViewCreated$0$DefinitionDialogFragment method. It holds no
 * logic of its own, and because every field is final, each click forwards the same references.
 */
package com.tencent.qshareanchor.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class _$$Lambda$DefinitionDialogFragment$CjL_FlPp7khIFEPGqCKTHkbivYg implements View.OnClickListener {
    private final DefinitionDialogFragment fragment;
    private final ImageView imageView;
    private final ImageView imageView2;
    private final ImageView imageView3;
    private final TextView textView;
    private final TextView textView2;
    private final TextView textView3;
    private final ConstraintLayout constraintLayout;

    public _$$Lambda$DefinitionDialogFragment$CjL_FlPp7khIFEPGqCKTHkbivYg(DefinitionDialogFragment fragment, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow constructor order, with the clicked view appended last.
        this.fragment._lambda$onViewCreated$0$DefinitionDialogFragment(this.imageView, this.imageView2, this.imageView3, this.textView, this.textView2, this.textView3, this.constraintLayout, view);
    }
}
