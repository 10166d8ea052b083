/*
 * Reads the distribution channel once with WalleChannelReader and keeps it in the static mChannel
 * for later calls. A null result is replaced by "official".
 */
package com.tencent.qshareanchor.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.meituan.android.walle.WalleChannelReader;

public final class ChannelUtils {
    public static final ChannelUtils INSTANCE = new ChannelUtils();
    private static String mChannel = "";
    private static final String mDefaultChannel = "official";

    private ChannelUtils() {
    }

    public final String getChannel(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The channel is looked up once and cached
        if (TextUtils.isEmpty(mChannel)) {
            String channelByMetaData = WalleChannelReader.getChannel((Context) context);
            // An empty string from the reader is stored as it is, which leaves mChannel empty, so
            // the next call reads again.
            if (channelByMetaData == null) {
                channelByMetaData = mDefaultChannel;
            }
            mChannel = channelByMetaData;
        }
        return mChannel;
    }
}
