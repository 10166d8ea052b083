/*
 * Fetches configuration with a GET to the given URL through WeHttp. It hands the callback a
 * ConfigResponse whose payload type is ConfigInfo, which holds configType, configKey and
 * configValue strings.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.Serializable;

public class ConfigApi {

    public static void fetchConfig(String configUrl, WeReq.WeCallback<ConfigResponse> callback) {
        WeHttp.get(configUrl).execute(ConfigResponse.class, callback);
    }

    public static class ConfigResponse extends BaseResponse<ConfigInfo> {
    }

    /**
     * 不使用任何Annotation， 而是直接采用命名方式约定
     */
    public static class ConfigInfo implements Serializable {
        public String configType;
        public String configKey;
        public String configValue;
    }
}
