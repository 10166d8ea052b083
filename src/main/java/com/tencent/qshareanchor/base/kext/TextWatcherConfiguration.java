/*
 * A TextWatcher whose three events are forwarded to optional lambdas, which are set through the
 * same-named overloads that take a function. Each event is passed on only if its lambda has been
 * set; if not, the event is ignored. The callbacks are plain fields, so setting one again replaces
 * the earlier lambda instead of adding a second one.
 */
package com.tencent.qshareanchor.base.kext;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TextWatcherConfiguration implements TextWatcher {
    /**
     * Null until beforeTextChanged(callback) is called. It receives the text plus start, count and
     * after.
     */
    private kotlin.jvm.functions.Function4<? super String, ? super Integer, ? super Integer, ? super Integer, Unit> beforeTextChangedCallback;
    private kotlin.jvm.functions.Function4<? super String, ? super Integer, ? super Integer, ? super Integer, Unit> onTextChangedCallback;
    /**
     * Receives the live Editable itself, so edits made inside the callback change the TextView's
     * text and notify its watchers again.
     */
    private Function1<? super Editable, Unit> afterTextChangedCallback;

    public final void beforeTextChanged(kotlin.jvm.functions.Function4<? super String, ? super Integer, ? super Integer, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        beforeTextChangedCallback = callback;
    }

    public final void onTextChanged(kotlin.jvm.functions.Function4<? super String, ? super Integer, ? super Integer, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        onTextChangedCallback = callback;
    }

    public final void afterTextChanged(Function1<? super Editable, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        afterTextChangedCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        kotlin.jvm.functions.Function4<? super String, ? super Integer, ? super Integer, ? super Integer, Unit> callback = beforeTextChangedCallback;
        if(callback != null) {
            // The text is turned into a String, giving the callback a snapshot taken before the
            // change.
            callback.invoke(s.toString(), start, count, after);
        }

        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        kotlin.jvm.functions.Function4<? super String, ? super Integer, ? super Integer, ? super Integer, Unit> callback = onTextChangedCallback;
        if(callback != null) {
            // Receives the text after the change, with start, before and count in the order the
            // platform supplies them.
            callback.invoke(s.toString(), start, before, count);
        }

        
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Function1 callback = afterTextChangedCallback;
         if(callback != null) {
             callback.invoke(s);
         }
    }
}
