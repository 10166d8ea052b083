package com.tencent.qshareanchor.base.kext;

import android.text.TextWatcher;
import android.widget.TextView;

import c.f.a.b_2;
import c.f.b.k;
import c.r;

public final class TextViewExtKt {
        
    /**
     * The config block fills a new watcher before it is attached. Each call adds another watcher,
     * and earlier ones stay registered.
     */
    public static final void addOnTextChangedListener(TextView receiver,
            b_2<? super TextWatcherConfiguration, r> config) {
        k.b(receiver, "$this$addOnTextChangedListener");
        k.b(config, "config");
        TextWatcherConfiguration changeListener = new TextWatcherConfiguration();
        config.invoke(changeListener);
        receiver.addTextChangedListener((TextWatcher)changeListener);
    }
}
