package com.tencent.qshareanchor.base.network;

/**
 * An empty final class with no members.
 */
public final class NetworkChangeManagerKt {
}
