/*
 * Stand-in for the Tencent LiteAV live streaming SDK (not served by any registry): player
 * settings.
 */
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;

    /** Whether messages embedded in the stream are passed on to the play listener. */
    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
