/*
 * Stand-in for the Tencent LiteAV live streaming SDK (not served by any registry): told the
 * events of a TXLivePusher (codes in TXLiveConstants, text under "EVT_MSG") and its network
 * statistics.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
