/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): the WeChat log-in. Req asks for
 * authorisation (scope, state); Resp carries the one-time code the app's server exchanges, and
 * the request's state.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public boolean checkArgs() {
            return scope != null && !scope.isEmpty();
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
        public String lang;
        public String country;

        @Override
        public String toString() {
            return "SendAuth.Resp{errCode=" + errCode + ", code=" + code + ", state=" + state
                    + ", lang=" + lang + ", country=" + country + "}";
        }
    }
}
