/*
 * Shows the culture agreement screen and makes its two text views open a content page when tapped:
 * the first through GoodsNoticeClick and the second through CultureNoticeClick. Callers reach the
 * screen through the companion's startIntent, which starts this activity from the context it is
 * given.
 */
package com.tencent.qshareanchor.culture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.base.kext.ViewExtKt;

public final class CultureAgreeActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, which reach the companion's members on the class. */
    public static void startIntent(Context context) {
        Companion.startIntent(context);
    }

    /**
     * Holds the static entry point; the marker constructor lets the static field build the single
     * instance while the no-argument constructor stays private.
     */
    public static final class Companion {

        public final void startIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, CultureAgreeActivity.class));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before the findViewById lookups below, which otherwise return
        // null.
        setContentView(R.layout.culture_agree_activity);
        // Both handlers are stateless shared instances, so wiring them holds no reference to this
        // activity.
        ViewExtKt.click((TextView) findViewById(R.id.culture_agree_1), (Function1) GoodsNoticeClick.INSTANCE);
        ViewExtKt.click((TextView) findViewById(R.id.culture_agree_2), (Function1) CultureNoticeClick.INSTANCE);

    }
}
