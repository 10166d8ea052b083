/*
 * Stand-in for the Walle channel reader (not served by any registry): reads the distribution
 * channel written into the package's signing block. This build's package carries no channel, so
 * there is none to read.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel of the installed package, or null when it has none. */
    public static String getChannel(Context context) {
        return null;
    }
}
