/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): opening a mini program in
 * WeChat by its original id (userName), page path and version type (0 release, 1 test,
 * 2 preview).
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXLaunchMiniProgram {
    private WXLaunchMiniProgram() {
    }

    public static class Req extends BaseReq {
        public String userName;
        public String path;
        public int miniprogramType;

        @Override
        public boolean checkArgs() {
            return userName != null && !userName.isEmpty() && miniprogramType >= 0 && miniprogramType <= 2;
        }
    }

    public static class Resp extends BaseResp {
    }
}
