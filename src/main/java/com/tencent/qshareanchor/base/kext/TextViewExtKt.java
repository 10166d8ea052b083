/*
 * Attaches a text watcher to a TextView after a configuration lambda has chosen which change
 * callbacks it forwards. Every call adds one more watcher; none is ever removed here.
 */
package com.tencent.qshareanchor.base.kext;

import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TextViewExtKt {
        
    public static final void addOnTextChangedListener(TextView receiver,
            Function1<? super TextWatcherConfiguration, Unit> config) {
        Intrinsics.checkNotNullParameter(receiver, "$this$addOnTextChangedListener");
        Intrinsics.checkNotNullParameter(config, "config");
        // config runs before registration, so the callbacks are in place before the first text
        // event.
        TextWatcherConfiguration changeListener = new TextWatcherConfiguration();
        config.invoke(changeListener);
        receiver.addTextChangedListener((TextWatcher)changeListener);
    }
}
