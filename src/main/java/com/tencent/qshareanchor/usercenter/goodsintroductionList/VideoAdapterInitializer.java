/*
 * Adapter setup lambda for the introduction-video list. When the adapter applies it, it installs a
 * ShelfButtonBinder as the bind callback and hands that binder this object, so the binder can
 * reach the activity.
 */
package com.tencent.qshareanchor.usercenter.goodsintroductionList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;

final class VideoAdapterInitializer extends Lambda implements Function1 {
    final GoodsIntroductionListActivity this$0;

    @Override
    public Object invoke(Object adapterExt) {
        invoke((BindViewAdapterExt) adapterExt);
        return Unit.INSTANCE;
    }

    public final void invoke(BindViewAdapterExt receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Passing this lets the binder reach the activity through this$0.
        receiver.setOnBindViewHolder((Function2) new ShelfButtonBinder(this));
    }

    VideoAdapterInitializer(GoodsIntroductionListActivity activity) {
        super(1);
        this$0 = activity;
    }
}
