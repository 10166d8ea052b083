/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): the app's handler of the
 * requests and answers WeChat delivers to its entry activity.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
