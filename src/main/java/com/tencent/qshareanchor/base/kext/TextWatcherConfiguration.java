package com.tencent.qshareanchor.base.kext;

import android.text.Editable;
import android.text.TextWatcher;

import c.f.a.b_2;
import c.f.b.k;
import c.r;

/**
 * TextWatcher that forwards each event to an optional callback. An event whose callback is unset
 * does nothing.
 */
public final class TextWatcherConfiguration implements TextWatcher {
    private c.f.a.r<? super String, ? super Integer, ? super Integer, ? super Integer, r> beforeTextChangedCallback;
    private c.f.a.r<? super String, ? super Integer, ? super Integer, ? super Integer, r> onTextChangedCallback;
    private b_2<? super Editable, r> afterTextChangedCallback;

    /**
     * Setting a callback again replaces the earlier one, so each event keeps only one callback.
     */
    public final void beforeTextChanged(c.f.a.r<? super String, ? super Integer, ? super Integer, ? super Integer, r> callback) {
        k.b(callback, "callback");
        beforeTextChangedCallback = callback;
    }

    public final void onTextChanged(c.f.a.r<? super String, ? super Integer, ? super Integer, ? super Integer, r> callback) {
        k.b(callback, "callback");
        onTextChangedCallback = callback;
    }

    public final void afterTextChanged(b_2<? super Editable, r> callback) {
        k.b(callback, "callback");
        afterTextChangedCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        k.b(s, "s");
        c.f.a.r<? super String, ? super Integer, ? super Integer, ? super Integer, r> callback = beforeTextChangedCallback;
        if(callback != null) {
            // The text is passed as a String snapshot, so the callback cannot edit the text
            // through it.
            callback.a(s.toString(), start, count, after);
        }

        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        k.b(s, "s");
        c.f.a.r<? super String, ? super Integer, ? super Integer, ? super Integer, r> callback = onTextChangedCallback;
        if(callback != null) {
            callback.a(s.toString(), start, before, count);
        }

        
    }

    @Override
    public void afterTextChanged(Editable s) {
        k.b(s, "s");
        b_2 callback = afterTextChangedCallback;
         if(callback != null) {
             // This callback gets the Editable itself and can change the text. A change made here
             // fires the watcher again.
             callback.invoke(s);
         }
    }
}
