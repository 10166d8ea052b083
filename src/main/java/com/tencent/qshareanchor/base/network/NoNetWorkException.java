package com.tencent.qshareanchor.base.network;

import java.io.IOException;

/**
 * IOException subtype that HttpManager throws when no network connection is reported.
 */
public final class NoNetWorkException extends IOException {
}
