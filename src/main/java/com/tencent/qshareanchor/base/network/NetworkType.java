package com.tencent.qshareanchor.base.network;

/**
 * Network categories: unknown, Wi-Fi, and cellular generations 2G through 5G.
 */
public enum NetworkType {
    NETWORK_UNKNOWN,
    NETWORK_WIFI,
    NETWORK_2G,
    NETWORK_3G,
    NETWORK_4G,
    NETWORK_5G
}
