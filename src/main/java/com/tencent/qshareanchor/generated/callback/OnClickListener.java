/*
 * Turns a View click into a call on Listener and passes along the fixed source id set at
 * construction, so one Listener can tell apart the views it serves.
 */
package com.tencent.qshareanchor.generated.callback;

// Listener for onClick
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId ) {
        mListener = listener;
        mSourceId = sourceId ;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
