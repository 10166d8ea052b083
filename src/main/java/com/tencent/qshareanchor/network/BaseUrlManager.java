/*
 * Resolves the server base URL. A non-empty system property wins; otherwise the environment code
 * from getEnvStatus is mapped to one of three fixed base URLs. The setters store an environment
 * code and a pusher-log flag in MMKV storage under fixed keys.
 */
package com.tencent.qshareanchor.network;

import com.tencent.qshareanchor.base.storage.MmkvStorage;

/**
 * 域名管理
 */
public final class BaseUrlManager {
    private static final String ONLINE_BASE_URL = "https://api.live-host.example/";
    private static final String DEV_BASE_URL = "https://api-dev.live-host.example/";
    private static final String QA_BASE_URL = "https://api-qa.live-host.example/";

    /** The setting (a system property) that points the app at another server's base URL. */
    public static final String BASE_URL_PROPERTY = "qshareanchor.baseUrl";

    public static final int ENV_DEV = 1;
    public static final int ENV_QA = 2;
    public static final int ENV_ONLINE = 3;

    public static final BaseUrlManager INSTANCE = new BaseUrlManager();

    private BaseUrlManager(){

    }

    public static String getBaseUrl(){
        // A run against another server (such as the local stand-in) names it in this setting.
        String configured = System.getProperty(BASE_URL_PROPERTY);
        // Null and empty values both count as unset and fall through to the environment mapping.
        if (configured != null && !configured.isEmpty()) {
            return configured;
        }
        int env = getEnvStatus();
        String baseUrl;
        // getEnvStatus returns ENV_ONLINE, so this resolves to the online URL; any unknown code
        // would map to the dev URL.
        switch (env){
            case ENV_DEV: baseUrl = DEV_BASE_URL;break;
            case ENV_QA: baseUrl = QA_BASE_URL;break;
            case ENV_ONLINE: baseUrl = ONLINE_BASE_URL;break;
            default: baseUrl = DEV_BASE_URL;
        }
        return baseUrl;
    }

    public static void setBaseUrl(int type){
        // Stores the environment code in MMKV under the key base_url_key.
        MmkvStorage.INSTANCE.getMmkv().putInt("base_url_key",type);
    }

    public static int getEnvStatus(){
        return ENV_ONLINE;
    }

    public static void setOpenPusherLog(boolean isOpen) {
        MmkvStorage.INSTANCE.getMmkv().putBoolean("open_pusher_log_key",isOpen);
    }

    public static boolean getOpenPusherLog(){
        return false;
    }

}
