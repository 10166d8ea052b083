/*
 * Contract for the animated view inside a BaseLoadingLayout: startLoading and stopLoading are
 * called from the layout's attach and detach, and fadeIn and fadeOut show or hide it.
 */
package com.tencent.qshareanchor.widget.pulltorefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseLoadingView extends View {

    public BaseLoadingView(Context context) {
        super(context);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public abstract void startLoading();
    public abstract void stopLoading();

    public abstract void fadeIn();

    public abstract void fadeOut();

}
